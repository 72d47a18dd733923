/*
 * Quit-specific adapter: the proxied quit callback carries an event and a response, and when the
 * target reports the quit as not handled, cancelQuit is called on the response by reflection.
 */
package com.dalralix.dds2.greed.gui.component.menu.osx;

import java.lang.reflect.Method;

public class QuitOSXAdapter extends BaseOSXAdapter {
  private static final String METHOD_NAME_CANCEL_QUIT = "cancelQuit";


  protected QuitOSXAdapter(String proxySignature, Object target, Method handler) {
    super(proxySignature, target, handler);
  }

  @Override
  protected int getHandlerCorrectArgumentNumber() {
    return 2;
  }

  @Override
  protected void procesResult(Object[] args, boolean handled) {
    try {
      Method processQuitResponse = null;
      if (!handled) {
        processQuitResponse = args[1].getClass().getDeclaredMethod(METHOD_NAME_CANCEL_QUIT);
        processQuitResponse.invoke(args[1]);
      } 
    } catch (Exception ex) {
      LOGGER.error("Unable to process Quit Response");
    }
  }
}
