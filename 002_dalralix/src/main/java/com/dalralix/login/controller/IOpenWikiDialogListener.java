/*
 * Declares a single parameterless boolean hook, beforeOpen.
 */
package com.dalralix.login.controller;

public interface IOpenWikiDialogListener {
    boolean beforeOpen();
}
