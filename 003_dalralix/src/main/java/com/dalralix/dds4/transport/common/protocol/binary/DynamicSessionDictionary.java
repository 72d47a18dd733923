package com.dalralix.dds4.transport.common.protocol.binary;

/**
 * Dictionary of one direction of a session that gives a class an id when it is first written.
 * The ids new in an encoding pass are collected in its EncodingContext and sent to the peer in a
 * ClassMappingMessage ahead of the message that uses them; the peer registers them with
 * registerTransaltion. Both sides start from the same registered value and system classes.
 */
@SuppressWarnings("rawtypes")
public class DynamicSessionDictionary extends AbstractStaticSessionDictionary {

    public DynamicSessionDictionary() {
        super();
    }

    @Override
    public synchronized ClassInfo getClassInfo(Class clazz, EncodingContext context) {
        ClassInfo classInfo = super.getClassInfo(clazz, context);
        if (classInfo == null) {
            classInfo = addClassInfo(clazz);
            context.classMapped((Short) classInfo.id, clazz, classInfo.directHandler);
        }
        return classInfo;
    }
}
