/*
 * Holds one configurable strategy parameter built from a field annotated with Configurable,
 * together with its display metadata and current value. The static create method reads the field
 * reflectively, resolves the display name, description and first generic type argument,
 * substitutes a default when the field holds null, and builds the instance through the constructor
 * chain. Getters and setters then expose the metadata. Equality and hashing use only id, which
 * create sets to the Java field name.
 */
package com.dalralix.dds2.greed.agent.strategy.params;

import com.dalralix.api.Configurable;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.agent.strategy.ide.impl.JavaFileFilter;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.ParameterUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.swing.JFileChooser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ParameterLocal {

    private final static Logger LOGGER = LoggerFactory.getLogger(ParameterLocal.class);

    private String presetId;
    private String id;
    private String name;
    private String description;

    private boolean mandatory;
    private boolean readOnly;

    private double stepSize;

    private Class<?> type;
    private Class<?> typeParameter;
    private Object value;

    private boolean dateAsLong;

    /**
     * Defaults to JFileChooser.FILES_AND_DIRECTORIES; only the constructor that takes a
     * fileChooserMode argument replaces it.
     */
    private int fileChooserMode = JFileChooser.FILES_AND_DIRECTORIES;
    private File fileChooserDir;
    private JavaFileFilter fileFilter;

    private String[] options;
    
    private boolean hidden;

    /**
     * Returns null when the field has no Configurable annotation or ParameterUtils rejects its
     * type. field.get throws IllegalAccessException unless the field is reachable, so a private
     * field must be made accessible before this call.
     */
    public static ParameterLocal create(Field field, String presetId, Object sourceRunnable) throws IllegalArgumentException, IllegalAccessException {
        Configurable annotation = field.getAnnotation(Configurable.class);
        if (annotation == null) {
            return null;
        }
        Class<?> fieldType = field.getType();
        Object fieldValue = field.get(sourceRunnable);
        String fieldName = (annotation.value() != null) ? annotation.value() : field.getName();
        // An empty or null description falls back to the display name, so the description is never
        // left blank.
        String description = !ObjectUtils.isNullOrEmpty(annotation.description()) ? annotation.description() : fieldName;
        boolean hidden = annotation.hidden();
        
        Class<?> typeParameter = null;
        Type type = field.getGenericType();
        // Only the first actual type argument is kept. For example, a field declared as
        // List<String> yields String as typeParameter, while a non-generic field leaves it null.
        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            typeParameter = (Class<?>) pType.getActualTypeArguments()[0];
        }
        // The support check sees the raw field value, which may still be null, because the default
        // is only filled in afterwards.
        if (!ParameterUtils.isSupportedParameter(fieldValue, fieldType, typeParameter)) {
            return null;
        }

        // The default comes from the declared field type, not from the value, because there is no
        // value to inspect.
        if (fieldValue == null) {
            fieldValue = ParameterUtils.getDefaultValue(fieldType);
        }            

        // fieldValue is the same object the field references, so the feed descriptor defaults are
        // applied in place to the source runnable's object too.
        if (fieldValue != null && IFeedDescriptor.class.isAssignableFrom(fieldValue.getClass())) { 
            ParameterUtils.setDefaultFeedDescriptorValues((IFeedDescriptor) fieldValue);
        }

        // The id is the Java field name, while name is the annotation's display name. The two can
        // differ, and equality depends on id only.
        ParameterLocal strategyParameter = new ParameterLocal(presetId, field.getName(), fieldName, description, annotation.obligatory(), annotation.readOnly(), 
                annotation.stepSize(), fieldType, fieldValue, annotation.datetimeAsLong(), typeParameter, annotation.options(), hidden);
        return strategyParameter;
    }
    
    /**
     * Ignores this and copies every field from p. The value and options references are shared
     * rather than duplicated. fileChooserMode is not passed, so the copy gets the default mode.
     */
    public ParameterLocal clone(ParameterLocal p) {
        return new ParameterLocal(p.presetId, p.id, p.name, p.description, p.mandatory, p.readOnly, p.stepSize, p.type, p.value, p.dateAsLong, p.typeParameter, p.options, p.hidden);
    }

    /**
     * Delegates with null options and hidden false, so typeParameter stays null. The chooser mode
     * is set after delegation because the base constructor does not take it.
     */
    public ParameterLocal(String presetId, String id, String name, String description, boolean mandatory, boolean readOnly, double stepSize, Class<?> type, 
            Object value, boolean dateAsLong, int fileChooserMode) {
        this(presetId, id, name, description, mandatory, readOnly, stepSize, type, value, dateAsLong, null, false);
        this.fileChooserMode = fileChooserMode;
    }

    public ParameterLocal(String presetId, String id, String name, String description, boolean mandatory, boolean readOnly, double stepSize, Class<?> type, 
            Object value, boolean dateAsLong, Class<?> typeParameter, String[] options, boolean hidden) {
        // The base constructor has no typeParameter argument, so it is assigned after delegation.
        this(presetId, id, name, description, mandatory, readOnly, stepSize, type, value, dateAsLong, options, hidden);
        this.typeParameter = typeParameter;
    }

    /**
     * Base constructor that every other constructor reaches. It leaves typeParameter null and
     * fileChooserMode at its field default.
     */
    public ParameterLocal(String presetId, String id, String name, String description, boolean mandatory, boolean readOnly, double stepSize, Class<?> type, 
        Object value, boolean dateAsLong, String[] options, boolean hidden) {
    
        this.presetId = presetId;
        this.id = id;
        this.name = name;
        this.description = description;
        this.type = type;
        this.value = value;

        this.mandatory = mandatory;
        this.readOnly = readOnly;
        
        this.stepSize = stepSize;
        
        this.dateAsLong = dateAsLong;

        this.options = options;
        
        this.hidden = hidden;
    }

    public String getPresetId() {
        return presetId;
    }
    
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getStepSize() {
        return stepSize;
    }

    public void setStepSize(double stepSize) {
        this.stepSize = stepSize;
    }

    public Class<?> getType() {
        return type;
    }

    public Class<?> getTypeParameter() {
        return typeParameter;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public boolean isDateAsLong() {
        return dateAsLong;
    }
    
    public void setDateAsLong(boolean dateAsLong) {
        this.dateAsLong = dateAsLong;
    }

    /**
     * Returns one of the JFileChooser selection-mode constants held in fileChooserMode.
     */
    public int getFileSelectionMode() {
        return fileChooserMode;
    }

    public String[] getOptions() {
        return options;
    }
    
    public boolean isHidden() {
    	return hidden;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ParameterLocal other = (ParameterLocal) obj;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // For example, name "Amount" with value 0.5 gives "Amount=0.5", and a null value prints as
        // "Amount=null".
        return name + "=" + value;
    }

    public File getFileChooserDir() {
        return fileChooserDir;
    }
    
    public JavaFileFilter getFileFilter() {
        return fileFilter;
    }
}
