/*
 * Maps the fields of PositionData to fixed short ids so the binary protocol layer can read and
 * write a position field by field. init registers each field's name, id and Java type, and the two
 * date fields also get a Long.MIN_VALUE argument. getFieldValue and setFieldValue then dispatch on
 * the same ids to the matching getter or setter. The compressed-value hooks handle no ids.
 * createNewInstance supplies the empty object that setFieldValue fills.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.math.BigDecimal;

public class DirectInvocationHandlerPositionData  extends DirectInvocationHandler<PositionData> {

    /**
     * Fixed serialization version, so serialized handler instances stay compatible across
     * recompiles as long as this value is unchanged.
     */
    private static final long serialVersionUID = 222000001327904595L;

    @Override
    public void init() {
        FieldInfo fi;
        // Ids start at -32768 (Short.MIN_VALUE) and rise by one per field in this order, ending at
        // -32754 for closeDate. Each id here must match the same case in both switches below, or
        // that field is silently skipped.
        fi = new FieldInfo("positionType",(short)-32768,PositionType.class);
        addField(fi);
        fi = new FieldInfo("positionId",(short)-32767,java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("side",(short)-32766,PositionSide.class);
        addField(fi);
        fi = new FieldInfo("instrument",(short)-32765,java.lang.String.class);
        addField(fi);
        fi = new FieldInfo("amount",(short)-32764,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("openPrice",(short)-32763,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("currentPrice",(short)-32762,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("closePrice",(short)-32761,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("profitLoss",(short)-32760,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("swaps",(short)-32759,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("grossProfitLoss",(short)-32758,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("commission",(short)-32757,java.math.BigDecimal.class);
        addField(fi);
        fi = new FieldInfo("commissionCurrency",(short)-32756,java.lang.String.class);
        addField(fi);
        // Only the two dates are primitive long types, and only they pass a fourth argument,
        // Long.MIN_VALUE. Every other field passes a reference type with no such argument.
        fi = new FieldInfo("openDate",(short)-32755,Long.TYPE,Long.MIN_VALUE);
        addField(fi);
        fi = new FieldInfo("closeDate",(short)-32754,Long.TYPE,Long.MIN_VALUE);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short id, PositionData msg) {
        switch(id){
            case (short)-32768:
                return msg.getPositionType();

            case (short)-32767:
                return msg.getPositionId();

            case (short)-32766:
                return msg.getSide();

            case (short)-32765:
                return msg.getInstrument();

            case (short)-32764:
                return msg.getAmount();

            case (short)-32763:
                return msg.getOpenPrice();

            case (short)-32762:
                return msg.getCurrentPrice();

            case (short)-32761:
                return msg.getClosePrice();

            case (short)-32760:
                return msg.getProfitLoss();

            case (short)-32759:
                return msg.getSwaps();

            case (short)-32758:
                return msg.getGrossProfitLoss();

            case (short)-32757:
                return msg.getCommission();

            case (short)-32756:
                return msg.getCommissionCurrency();

            case (short)-32755:
                return msg.getOpenDate();

            case (short)-32754:
                return msg.getCloseDate();

            // An id not registered in init yields null, which a caller cannot tell apart from a
            // field whose value is null.
            default:
                return null;

        }
    }

    @Override
    public byte[] getCompressedFieldValue(short id, PositionData msg) {
        switch(id){
            default:
                return null;

        }
    }

    @Override
    public void setFieldValue(short id, Object value, PositionData msg) {
        switch(id){
            case (short)-32768:
                msg.setPositionType((PositionType)value);
                break;

            case (short)-32767:
                msg.setPositionId((String)value);
                break;

            case (short)-32766:
                msg.setSide((PositionSide)value);
                break;

            case (short)-32765:
                msg.setInstrument((String)value);
                break;

            case (short)-32764:
                msg.setAmount((BigDecimal)value);
                break;

            case (short)-32763:
                msg.setOpenPrice((BigDecimal)value);
                break;

            case (short)-32762:
                msg.setCurrentPrice((BigDecimal)value);
                break;

            case (short)-32761:
                msg.setClosePrice((BigDecimal)value);
                break;

            case (short)-32760:
                msg.setProfitLoss((BigDecimal)value);
                break;

            case (short)-32759:
                msg.setSwaps((BigDecimal)value);
                break;

            case (short)-32758:
                msg.setGrossProfitLoss((BigDecimal)value);
                break;

            case (short)-32757:
                msg.setCommission((BigDecimal)value);
                break;

            case (short)-32756:
                msg.setCommissionCurrency((String)value);
                break;

            case (short)-32755:
                // The cast needs a boxed Long. An Integer or other Number here fails the cast even
                // though it holds a whole number.
                msg.setOpenDate((Long)value);
                break;

            case (short)-32754:
                msg.setCloseDate((Long)value);
                break;

            // Unknown ids are ignored without error, so msg is left unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, PositionData msg) {
        switch(id){
            default:
                break;
        }
    }

    @Override
    public PositionData createNewInstance() {
        return new PositionData();
    }
}
