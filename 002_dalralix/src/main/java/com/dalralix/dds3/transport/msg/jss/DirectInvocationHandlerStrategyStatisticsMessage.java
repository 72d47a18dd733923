/*
 * Binds the properties of StrategyStatisticsMessage, a set of runtime figures, to short ids for
 * the binary protocol handler. init registers name, id and type, and getFieldValue and
 * setFieldValue translate each id into a getter or setter call. Unlike the request and response
 * handlers in this package, it registers none of the session or request properties such as userId
 * or sessionId. It does reuse the ids -6448 and 3213 for strategyState and comments, the same as
 * the state message handler. Compressed and lazy-decoding values are not handled for any id.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStatisticsMessage extends DirectInvocationHandler<StrategyStatisticsMessage> {

    /**
     * Under Java serialization, changing this value makes instances written with the old value
     * fail to load.
     */
    private static final long serialVersionUID = 222000002042475338L;


    /**
     * Registers fourteen properties, each registration followed at once by addField.
     */
    @Override
    public void init() {
        FieldInfo fieldInfo;

        fieldInfo = new FieldInfo<>("pid", (short) -8695, String.class);
        this.addField(fieldInfo);
        // Primitive types are registered here for memoryUsage, cpuUsage, threadCount and
        // errorCount, while setFieldValue expects their boxed forms Long, Double and Integer.
        fieldInfo = new FieldInfo<>("memoryUsage", (short) 21360, long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("cpuUsage", (short) 25955, double.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("threadCount", (short) -28185, int.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("errorCount", (short) -28148, int.class);
        this.addField(fieldInfo);
        // osPid is registered as Integer.class rather than int.class, unlike threadCount and
        // errorCount.
        fieldInfo = new FieldInfo<>("osPid", (short) 18844, Integer.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastError", (short) 3817, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lastTickTime", (short) -29290, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("lagTime", (short) 15687, Long.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("maxLagInfo", (short) 19456, String.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("strategyState", (short) -6448, StrategyState.class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("comments", (short) 3213, String.class);
        this.addField(fieldInfo);
        // instruments and proxies are String arrays. getFieldValue returns whatever array the
        // getter gives back.
        fieldInfo = new FieldInfo<>("instruments", (short) 26192, String[].class);
        this.addField(fieldInfo);
        fieldInfo = new FieldInfo<>("proxies", (short) -1122, String[].class);
        this.addField(fieldInfo);

    }

	/**
	 * Reads one property by id. For example, 21360 returns getMemoryUsage() autoboxed to a Long,
	 * and an id with no case returns null.
	 */
	@Override
	public Object getFieldValue(short p_fieldId, StrategyStatisticsMessage p_object) {
		Object result = null;

		switch (p_fieldId) {
			case -29290:
				result = p_object.getLastTickTime();
				break;
			case -28185:
				result = p_object.getThreadCount();
				break;
			case -28148:
				result = p_object.getErrorCount();
				break;
			case -8695:
				result = p_object.getPid();
				break;
			case -6448:
				result = p_object.getStrategyState();
				break;
			case -1122:
				result = p_object.getProxies();
				break;
			case 3213:
				result = p_object.getComments();
				break;
			case 3817:
				result = p_object.getLastError();
				break;
			case 15687:
				result = p_object.getLagTime();
				break;
			case 18844:
				result = p_object.getOsPid();
				break;
			case 19456:
				result = p_object.getMaxLagInfo();
				break;
			case 21360:
				result = p_object.getMemoryUsage();
				break;
			case 25955:
				result = p_object.getCpuUsage();
				break;
			case 26192:
				result = p_object.getInstruments();
				break;

			
		}

		// An id matching no case leaves result at null.
		return result;

	}



	/**
	 * The switch has no cases, so this returns null for every id.
	 */
	@Override
	public byte[] getCompressedFieldValue(short p_fieldId, StrategyStatisticsMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;

	}

	/**
	 * Casts p_value to the boxed type of the property selected by the id. A mismatched type throws
	 * ClassCastException.
	 */
	@Override
	public void setFieldValue(short p_fieldId, Object p_value, StrategyStatisticsMessage p_object) {

		switch (p_fieldId) {
			case -29290:
				p_object.setLastTickTime((Long) p_value);
				break;
			case -28185:
				p_object.setThreadCount((Integer) p_value);
				break;
			case -28148:
				p_object.setErrorCount((Integer) p_value);
				break;
			case -8695:
				p_object.setPid((String) p_value);
				break;
			case -6448:
				p_object.setStrategyState((StrategyState) p_value);
				break;
			case -1122:
				p_object.setProxies((String[]) p_value);
				break;
			case 3213:
				p_object.setComments((String) p_value);
				break;
			case 3817:
				p_object.setLastError((String) p_value);
				break;
			case 15687:
				p_object.setLagTime((Long) p_value);
				break;
			case 18844:
				p_object.setOsPid((Integer) p_value);
				break;
			case 19456:
				p_object.setMaxLagInfo((String) p_value);
				break;
			case 21360:
				p_object.setMemoryUsage((Long) p_value);
				break;
			case 25955:
				// cpuUsage needs a Double; an Integer or Long here fails the cast.
				p_object.setCpuUsage((Double) p_value);
				break;
			case 26192:
				p_object.setInstruments((String[]) p_value);
				break;

			
		}
	}

	/**
	 * No cases, so compressed bytes are ignored for every id.
	 */
	@Override
	public void setCompressedFieldValue(short p_fieldId, byte[] p_value, StrategyStatisticsMessage p_object) {

		switch (p_fieldId) {

			
		}

	}

    /**
     * Returns a new message on each call.
     */
    @Override
    public StrategyStatisticsMessage createNewInstance() {
        return new StrategyStatisticsMessage();
    }

	/**
	 * Empty switch: lazily decoded bytes are dropped for every id.
	 */
	@Override
	public void setLazyDecodingFieldValue(short p_fieldId, byte[] p_value, StrategyStatisticsMessage p_object) {
		switch (p_fieldId) {

			
		}
	}

	/**
	 * Returns null for every id, since the switch is empty.
	 */
	@Override
	public byte[] getLazyDecodingFieldValue(short p_fieldId, StrategyStatisticsMessage p_object) {
		byte[] result = null;

		switch (p_fieldId) {

			
		}

		return result;
	}

}
