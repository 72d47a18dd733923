/*
 * Builds a test authorization controller in which most methods do nothing. getPlatformEnvironment
 * always answers PREDEMO, and the canceled and canceling flags always read false. getCaptcha waits
 * five seconds, then loads one classpath image into a map under the key "1".
 */
package com.dalralix.login.controller;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class PlatformAuthorizationControllerProvider {
	/**
	 * Counts successful captcha loads across all controllers made here and is never reset. Only
	 * the third such call in the whole JVM returns null; the fourth and later calls return the
	 * image again.
	 */
	private static int captchaIndex = 0;
	
	public static IPlatformAuthorizationController getTestPlatformAuthorizationController() {
		IPlatformAuthorizationController platformAuthorizationController = new IPlatformAuthorizationController() {
			@Override
			public void setLoginDialogController(ILoginDialogController loginDialogController) {
			}
			
			@Override
			public void initialize() {
			}
			
			@Override
			public Map<String, BufferedImage> getCaptcha() {
				try {
					Thread.sleep(5000);
					
				} catch (Throwable e) {
					// An interrupted sleep is only printed, and the image still loads.
					e.printStackTrace();
				}
				
				Map<String, BufferedImage> captchaImages = null;
				try {
					InputStream st = PlatformAuthorizationControllerProvider.class.getClassLoader().getResourceAsStream("test_captcha1.png");
					BufferedImage bufferedImage = ImageIO.read(st);
					captchaImages = new HashMap<String, BufferedImage>();
					captchaImages.put("1", bufferedImage);
					// the third successfully loaded captcha is reported as missing
					return ++captchaIndex == 3 ? null : captchaImages;
				
				} catch (Exception e) {
					// A missing resource gives a null stream, and ImageIO.read throws on it.
					// Execution lands here without touching the counter, and the method returns
					// null.
					e.printStackTrace();
				}
				
				return captchaImages;
			}
			
			@Override
			public void cancel() {	
			}
			
			@Override
			public PlatformEnvironment getPlatformEnvironment() {
				return PlatformEnvironment.PREDEMO;
			}

			@Override
			public void connect() {
			}
			
			@Override
			public boolean isCanceled() {
				return false;
			}
			
			@Override
			public boolean isCanceling() {
				return false;
			}
			
			@Override
			public void setCanceled(boolean isCanceled) {
			}
			
			@Override
			public void setCanceling(boolean isCanceling) {
			}

			@Override
			public void showWiki(WikiParametersBean wikiParameters) {
			}
		};

		return platformAuthorizationController;
	}
	
}
