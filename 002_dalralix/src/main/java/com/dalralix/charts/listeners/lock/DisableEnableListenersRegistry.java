/*
 * Relays disable and enable notifications to every registered listener, and as a progress listener
 * it disables them while a DATA process is in progress and enables them again when it ends.
 */
package com.dalralix.charts.listeners.lock;

import com.dalralix.charts.listener.DisableEnableListener;
import com.dalralix.charts.main.interfaces.ProgressListener;
import com.dalralix.charts.math.dataprovider.TargetProcessEnum;

import java.util.ArrayList;
import java.util.List;

public class DisableEnableListenersRegistry implements ProgressListener{
	
	List<DisableEnableListener> listeners = new ArrayList<DisableEnableListener>();

	public void registerListener(DisableEnableListener listener){
		listeners.add(listener);
	}

	public void disabled(){
		// Iterating over an array copy means a listener that registers another listener during its
		// callback causes no ConcurrentModificationException; the newly added one is first
		// notified on the next call.
		for (DisableEnableListener disableEnableListener : listeners.toArray(new DisableEnableListener[listeners.size()]) ) {
			disableEnableListener.disabled();
		}
	}

	public void enabled(){
		for (DisableEnableListener disableEnableListener : listeners.toArray(new DisableEnableListener[listeners.size()])) {
			disableEnableListener.enabled();
		}
	}

	@Override
	public void setProgress(boolean isProgress, TargetProcessEnum targetProcess) {
		// Progress for any other target leaves the listeners untouched, and percent updates are
		// ignored.
		if(targetProcess != TargetProcessEnum.DATA) return;
		if(isProgress){
			disabled();
		}else{
			enabled();
		}
	}

	@Override
	public void updatePercent(int percent) {
		
	}

}
