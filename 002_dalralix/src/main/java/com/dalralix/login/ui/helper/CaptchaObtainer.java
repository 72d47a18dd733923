/*
 * Fetches a captcha on a new background thread and reports the outcome to the login dialog
 * controller and, if present, a captcha listener. If a lifecycle listener exists, it is asked
 * first whether to proceed; on approval the authorization controller is re-read from the dialog
 * controller. A getCaptcha(boolean) method found by reflection is preferred, with the no-argument
 * getCaptcha as fallback, and each path sets whether the dialog shows reload and cancel buttons. A
 * result succeeds only if its first entry has a non-blank key and a non-null image; any other
 * result, or any throwable, fires the failure callbacks.
 */
package com.dalralix.login.ui.helper;

import com.dalralix.login.controller.ICaptchaLifeCycleListener;
import com.dalralix.login.controller.ICaptchaListener;
import com.dalralix.login.controller.IPlatformAuthorizationController;
import com.dalralix.login.controller.LoginDialogController;

import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaptchaObtainer {

	private static final Logger LOGGER = LoggerFactory.getLogger(CaptchaObtainer.class);

	/**
	 * Volatile because run() may reassign this field on the worker thread.
	 */
	private volatile IPlatformAuthorizationController platformAuthorizationController;
	private volatile LoginDialogController loginDialogController;
	private volatile ICaptchaLifeCycleListener captchaLifeCycleListener;
	private volatile ICaptchaListener captchaListener;

	public CaptchaObtainer(IPlatformAuthorizationController platformAuthorizationController,
			LoginDialogController loginDialogController, ICaptchaLifeCycleListener captchaLifeCycleListener,
			ICaptchaListener captchaListener) {
		this.platformAuthorizationController = platformAuthorizationController;
		this.loginDialogController = loginDialogController;
		this.captchaLifeCycleListener = captchaLifeCycleListener;
		this.captchaListener = captchaListener;
	}

	public void obtain() {
		Runnable task = new Runnable() {

			private Map<String, BufferedImage> getCaptcha() {
				Map<String, BufferedImage> captcha = null;
				boolean newCaptchaIsSupported = false;
				Method getCaptchaMethod = null;
				try {
					// getMethod finds only public methods on the runtime class, and throws
					// NoSuchMethodException rather than returning null when none matches.
					getCaptchaMethod = platformAuthorizationController.getClass().getMethod("getCaptcha", boolean.class);
					if(getCaptchaMethod != null) {
						newCaptchaIsSupported = true;
					}
				} catch(NoSuchMethodException e) {
					// falls back to getCaptcha() without arguments
				} catch(Throwable e) {
					// Other lookup errors are logged and leave newCaptchaIsSupported false, so the
					// no-argument call is used.
					LOGGER.error(e.getMessage(), e);
				}
				if(newCaptchaIsSupported) {
					try {
						Object param [] = new Object[1];
						param[0] = Boolean.TRUE;
						Object authControllerObject = getCaptchaMethod.invoke(platformAuthorizationController, param);
						// If the result is not a Map, the ClassCastException escapes this catch
						// and reaches run's Throwable handler, which reports failure.
						captcha = (Map<String, BufferedImage>)authControllerObject;
						loginDialogController.setCaptchaHaveReloadAndCancelButtons(false);
					} catch(IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
						LOGGER.error(e.getMessage(), e);
						// An exception thrown inside the invoked method arrives as
						// InvocationTargetException, so it also leads to a retry with the
						// no-argument call.
						captcha = platformAuthorizationController.getCaptcha();
						loginDialogController.setCaptchaHaveReloadAndCancelButtons(true);
					}
				} else {
					captcha = platformAuthorizationController.getCaptcha();
					loginDialogController.setCaptchaHaveReloadAndCancelButtons(true);
				}
				return captcha;
			}

			@Override
			public void run() {
				try {
					if(captchaLifeCycleListener != null) {
						boolean obtainCaptcha = captchaLifeCycleListener.beforeCaptchaObtaining();
						// A false answer cancels quietly: the PIN checkbox is cleared and no
						// failure callback fires.
						if(!obtainCaptcha) {
							loginDialogController.setPinCheckBoxSelected(false);
							return;
						} else {
							// Without a lifecycle listener, the controller given to the
							// constructor stays in use.
							platformAuthorizationController = loginDialogController.getPlatformAuthorizationController();
						}
					}
					loginDialogController.addInfoMessage("platform.waiting.for.captcha");
					loginDialogController.captchaObtainingBefore();
					Map<String, BufferedImage> captcha = getCaptcha();
					if(captcha != null) {
						Set<Map.Entry<String, BufferedImage>> entrySet = captcha.entrySet();
						// Only the first entry from the iterator is checked; a key of only spaces
						// fails the trim test.
						if((entrySet == null) || (!entrySet.iterator().hasNext())) {
							loginDialogController.captchaObtainingFailed();
							fireFailedCaptchaObtaining();
							return;
						}
						Map.Entry<String, BufferedImage> entry = entrySet.iterator().next();
						String key = entry.getKey();
						BufferedImage buffImage = entry.getValue();
						if((key == null) || (key.trim().isEmpty()) || (buffImage == null)) {
							loginDialogController.captchaObtainingFailed();
							fireFailedCaptchaObtaining();
							return;
						}
						// The whole map is passed on, not only the entry that was checked.
						loginDialogController.setCaptcha(captcha);
						loginDialogController.captchaObtainingAfter();
						fireCaptchaObtaining();
					} else {
						loginDialogController.captchaObtainingFailed();
						fireFailedCaptchaObtaining();
					}
				} catch(Throwable e) {
					// Any throwable, including one from the dialog controller calls above, ends in
					// the same failure path as an empty result.
					loginDialogController.captchaObtainingFailed();
					fireFailedCaptchaObtaining();
					LOGGER.error(e.getMessage(), e);
				}
			}
			
			private void fireFailedCaptchaObtaining() {
				if(captchaListener != null) {
					// The listener is called with true for failure (false on success) and its
					// exceptions are logged, never rethrown.
					new AWTThreadExecutor() {
						@Override
						public void invoke() {
		    	        	try {
								captchaListener.captchaObtainingAfter(true);
							} catch(Exception e) {
								LOGGER.error(e.getMessage(), e);
							}
						}
		    	    }.execute();
				}
			}
			
			private void fireCaptchaObtaining() {
				if(captchaListener != null) {
					new AWTThreadExecutor() {
						@Override
						public void invoke() {
		    	        	try {
								captchaListener.captchaObtainingAfter(false);
							} catch(Exception e) {
								LOGGER.error(e.getMessage(), e);
							}
						}
		    	    }.execute();
				}
			}
		};
		// Each call to obtain() starts its own thread, and concurrent calls share this object's
		// fields.
		new Thread(task).start();
	}
}
