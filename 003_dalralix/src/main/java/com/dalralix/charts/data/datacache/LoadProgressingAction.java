/*
 * Base for load actions that expose a progress listener. When a listener is supplied it is
 * wrapped, so that cancel() can stop the job without changing the caller's listener. Progress and
 * finish events pass straight through to it, and stopJob() reports true once cancelled.
 */
package com.dalralix.charts.data.datacache;

public abstract class LoadProgressingAction {
	protected final ILoadingProgressListener loadingProgress;
	
	/**
	 * No listener is stored, so getLoadingProgress() returns null for actions built this way.
	 */
	protected LoadProgressingAction() {
		this.loadingProgress = null;
	}
	
	protected LoadProgressingAction(final ILoadingProgressListener loadingProgress) {
		this.loadingProgress = new LoadingProgressWrapper(loadingProgress);
	}
	
	public void cancel() {
		((LoadingProgressWrapper) this.loadingProgress).cancel();
	}
	
	private static class LoadingProgressWrapper implements ILoadingProgressListener {
		private final ILoadingProgressListener loadingProgress;
		private boolean canceled;
		
		private LoadingProgressWrapper(final ILoadingProgressListener loadingProgress) {
			this.loadingProgress = loadingProgress;
		}
		
		@Override
		public void dataLoaded(long startTime, long endTime, long currentTime, String information) {
			this.loadingProgress.dataLoaded(startTime, endTime, currentTime, information);
		}

		@Override
		public void loadingFinished(boolean allDataLoaded, long startTime, long endTime, long currentTime, Throwable t) {
			this.loadingProgress.loadingFinished(allDataLoaded, startTime, endTime, currentTime, t);
		}

		@Override
		public boolean stopJob() {
			// Cancellation only turns on; after cancel() the outer listener's stopJob() is not
			// consulted.
			return this.canceled || this.loadingProgress.stopJob();
		}
		
		public void cancel() {
			this.canceled = true;
		}
		
	}
	
	public ILoadingProgressListener getLoadingProgress() {
		return this.loadingProgress;
	}
	
}
