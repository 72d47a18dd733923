package com.dalralix.api;

/**
 * The user interface a strategy may use.
 */
public interface IUserInterface {
}
