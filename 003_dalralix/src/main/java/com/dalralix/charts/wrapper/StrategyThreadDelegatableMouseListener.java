/*
 * Adapts a chart mouse listener so each of its seven callbacks is handed to a task executor
 * instead of running directly on the calling thread. Every callback wraps the matching delegate
 * call in a Callable that returns null, with the event captured as a final parameter for use
 * inside it. getDelegate exposes the wrapped listener so DelegatableSubChartPanelImpl can match
 * and report callers' listeners.
 */
package com.dalralix.charts.wrapper;

import com.dalralix.api.chart.mouse.IChartPanelMouseEvent;
import com.dalralix.api.chart.mouse.IChartPanelMouseListener;
import com.dalralix.api.impl.connect.ITaskExecutor;

import java.util.concurrent.Callable;

public class StrategyThreadDelegatableMouseListener implements IChartPanelMouseListener {

  /**
   * Package-private as well as exposed through getDelegate; it is the identity
   * DelegatableSubChartPanelImpl compares against.
   */
  final IChartPanelMouseListener delegate;
  private final ITaskExecutor strategyThreadExecutor;

  public StrategyThreadDelegatableMouseListener(IChartPanelMouseListener delegate, ITaskExecutor strategyThreadExecutor) {
    this.delegate = delegate;
    this.strategyThreadExecutor = strategyThreadExecutor;
  }

  /**
   * The delegate runs inside the executor's task; whether this method waits for it depends on
   * executeTask, and the null result is not read here.
   */
  @Override
  public void mouseClicked(final IChartPanelMouseEvent e) {
    strategyThreadExecutor.executeTask(new Callable<Object>() {
      public Object call() {
        delegate.mouseClicked(e);
        return null;
      }
    });
  }

  @Override
  public void mousePressed(final IChartPanelMouseEvent e) {
    strategyThreadExecutor.executeTask(new Callable<Object>() {
      public Object call() {
        delegate.mousePressed(e);
        return null;
      }
    });
  }

  @Override
  public void mouseReleased(final IChartPanelMouseEvent e) {
    strategyThreadExecutor.executeTask(new Callable<Object>() {
      public Object call() {
        delegate.mouseReleased(e);
        return null;
      }
    });
  }

  @Override
  public void mouseEntered(final IChartPanelMouseEvent e) {
    strategyThreadExecutor.executeTask(new Callable<Object>() {
      public Object call() {
        delegate.mouseEntered(e);
        return null;
      }
    });
  }

  @Override
  public void mouseExited(final IChartPanelMouseEvent e) {
    strategyThreadExecutor.executeTask(new Callable<Object>() {
      public Object call() {
        delegate.mouseExited(e);
        return null;
      }
    });
  }

  @Override
  public void mouseDragged(final IChartPanelMouseEvent e) {
    strategyThreadExecutor.executeTask(new Callable<Object>() {
      public Object call() {
        delegate.mouseDragged(e);
        return null;
      }
    });
  }

  @Override
  public void mouseMoved(final IChartPanelMouseEvent e) {
    strategyThreadExecutor.executeTask(new Callable<Object>() {
      public Object call() {
        delegate.mouseMoved(e);
        return null;
      }
    });
  }

  public IChartPanelMouseListener getDelegate() {
    return delegate;
  }
  
  

}
