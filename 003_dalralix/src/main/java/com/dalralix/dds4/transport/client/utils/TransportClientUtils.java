/*
 * Sets up a client event executor so listener callbacks run on named threads and incoming messages
 * are grouped by isolation criteria. Currency market messages are keyed by their instrument pair,
 * as "primary/secondary", and flagged no-queue. Every protocol message is also keyed by its user
 * id, and both criteria go to the same executor.
 */
package com.dalralix.dds4.transport.client.utils;

import com.dalralix.dds4.transport.client.IsolationCriteria;
import com.dalralix.dds4.transport.client.executor.CriteriaIsolationExecutor;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.concurrent.ThreadFactory;

	public class TransportClientUtils{
		public static void initDefaultEventExecutor(CriteriaIsolationExecutor executor, final String transportName){
			
			//for debug purpose - to be able to easily determine thread name when examine JVM thread dumps 
			executor.setThreadFactory(new ThreadFactory() {
				volatile int counter = 0;
				@Override
				public Thread newThread(Runnable r) {
					counter++;
					// Example: transport "t1", factory hash 42, third thread gives "(t1) (42)
					// Client listeners invocation thread - 3"; hashCode() here is the factory's,
					// which keeps threads of different executors apart.
					return new Thread(r, (transportName != null ? "(" + transportName + ") " : "") + "(" + hashCode() + ") Client listeners invocation thread - " + counter);
				}
			});
	
			//Currency market messages queueing isolation criteria
			IsolationCriteria cmIso = new IsolationCriteria(CurrencyMarket.class){
				@Override
				public Object getCheckParameter(ProtocolMessage object) {
					if (object instanceof CurrencyMarket){
						CurrencyMarket cm = (CurrencyMarket) object;
						return cm.getInstrumentPrimary() + "/" + cm.getInstrumentSecondary();
					}
					return null;
				}
			};
			cmIso.setNoQueue(true);
			executor.addIsolationCriteria(cmIso);
			
			//Protocol messages queueing isolation criteria
			executor.addIsolationCriteria(new IsolationCriteria(ProtocolMessage.class){
				@Override
				public Object getCheckParameter(ProtocolMessage object) {
					return object.getUserId();
				}
			});
		}
	}
