/*
 * The two answers, OK and CANCEL, that showModalPopupMessage is typed to return.
 */
package com.dalralix.login.controller;

public enum PopupMessageResponse {
	OK,
	CANCEL;
}
