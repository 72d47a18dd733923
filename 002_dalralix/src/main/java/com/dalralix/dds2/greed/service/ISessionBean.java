package com.dalralix.dds2.greed.service;

/**
 * Where the logged-in user connects from, as the authorization server saw it.
 */
public interface ISessionBean {

    String getClientCountry();

    String getClientIpAddress();
}
