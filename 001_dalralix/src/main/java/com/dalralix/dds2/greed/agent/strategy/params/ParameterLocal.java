/*
 * Holds one strategy parameter as an immutable value: id, display name, description, flags, step
 * size, declared type, an optional generic type argument, the current value and file-chooser
 * settings. Instances come from three factories: reading a `Configurable`-annotated field of a
 * runnable object, converting a transport `StrategyParameter` through `TransportHelper`, or
 * copying an existing instance with a new value. The constructor turns a negative file-chooser
 * mode into `JFileChooser.FILES_AND_DIRECTORIES` and copies the options array, and `getOptions`
 * hands out another copy, so callers cannot alter the stored array. `equals` and `hashCode` cover
 * every field, including the value, so two parameters that differ only in value are unequal.
 */
package com.dalralix.dds2.greed.agent.strategy.params;

import com.dalralix.api.Configurable;
import com.dalralix.api.feed.IFeedDescriptor;
import com.dalralix.dds2.greed.agent.strategy.ide.impl.JavaFileFilter;
import com.dalralix.dds2.greed.strategy.TransportHelper;
import com.dalralix.dds2.greed.util.ObjectUtils;
import com.dalralix.dds2.greed.util.ParameterUtils;
import com.dalralix.dds3.transport.msg.jss.StrategyParameter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import javax.swing.JFileChooser;

/**
 * Local representation of strategy parameters. Besides the remote parameter data it holds
 * the type parameter and file chooser's settings.
 * 
 */
public class ParameterLocal {
    /**
     * In the field factory this is the Java field name, while `name` may instead come from the
     * annotation.
     */
    private final String id;
    private final String name;
    private final String description;
    private final boolean mandatory;
    private final boolean readOnly;
    private final double stepSize;

    private final Class<?> type;
    /**
     * First actual type argument when the declared type is parameterized, otherwise null; the
     * transport factory always leaves it null.
     */
    private final Class<?> typeParameter;

    /**
     * Null only when no default exists for the type, since the field factory substitutes a default
     * for a null field value.
     */
    private final Object value;

    private final boolean dateAsLong;
    /**
     * Never negative after construction.
     */
    private final int fileChooserMode;
    private final File fileChooserDir;
    private final JavaFileFilter fileFilter;
    private final String[] options;
    private final boolean hidden;

    /**
     * Factory method allowing to create instances of {@link ParameterLocal} objects with its value
     * obtained from field.get() called on provided runnableInstance.
     * 
     * @param runnableInstance instance of checked runnable
     * @param field field containing some data representing parameter
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @see #valueOf(java.lang.reflect.Field, java.lang.Object, java.lang.Object)
     */
    public static ParameterLocal valueOf(Field field, Object runnableInstance) throws IllegalArgumentException, IllegalAccessException {
        // Reads the field's current value from the instance and delegates to the three-argument
        // factory.
        return valueOf(field, runnableInstance, field.get(runnableInstance));
    }

    /**
     * Factory method allowing to create instances of {@link ParameterLocal} objects with explicit
     * value.
     * 
     * @param runnableInstance instance of checked runnable
     * @param field field containing some data representing parameter
     * @param value explicit value
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @see #valueOf(java.lang.reflect.Field, java.lang.Object)
     */
    public static ParameterLocal valueOf(Field field, Object runnableInstance, Object value) throws IllegalArgumentException, IllegalAccessException {
        // Fields without the annotation are not parameters and yield null, so callers must check
        // the result.
        Configurable configurable = field.getAnnotation(Configurable.class);
        if (configurable == null) {
            return null;
        }
        Class<?> type = field.getType();
        String name = configurable.value() != null ? configurable.value() : field.getName();
        // An empty or null description falls back to the display name.
        String description = !ObjectUtils.isNullOrEmpty(configurable.description()) ? configurable.description() : name;

        Class<?> typeParameter = null;
        Type fieldGenericType = field.getGenericType();
        if (fieldGenericType instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) fieldGenericType;
            // Only the first type argument is kept; for a field declared as `List<Integer>` this
            // is `Integer.class`.
            typeParameter = (Class<?>) pt.getActualTypeArguments()[0];
        }
        // Support is checked before any default is substituted, so a null value reaches this check
        // as null. Unsupported combinations return null, just like a missing annotation.
        if (!ParameterUtils.isSupportedParameter(value, type, typeParameter)) {
            return null;
        }
        if (value == null) {
            // The default depends only on the declared type and is used only when the value is
            // null.
            value = ParameterUtils.getDefaultValue(type);
        }
        if (value != null) {
            if (IFeedDescriptor.class.isAssignableFrom(value.getClass())) {
                // Fills defaults into the descriptor object itself. In the two-argument path, that
                // is the same object the field holds.
                ParameterUtils.setDefaultFeedDescriptorValues((IFeedDescriptor) value);
            }
        }
        // Passes -1 and nulls for the chooser settings, so the mode becomes
        // `FILES_AND_DIRECTORIES` and the directory and filter stay unset.
        ParameterLocal parameter = new ParameterLocal(
                field.getName(), name, description, configurable.obligatory(),
                configurable.readOnly(), configurable.stepSize(), type, typeParameter, value,
                configurable.datetimeAsLong(), -1, null, null, configurable.options(), configurable.hidden());
        return parameter;
    }

    /**
     * Factory method allowing to create instances of {@link ParameterLocal} objects from its remote
     * version.
     * 
     * @param param remote version of parameter
     * @return local version of parameter
     */
    public static ParameterLocal valueOf(StrategyParameter param) {
        // The type is resolved first because converting the value string depends on it.
        Class<?> type = TransportHelper.stringToType(param.getType());
        Object value = TransportHelper.stringToValue(param.getValue(), type);
        // The generic argument is passed as null and the hidden flag as false, because neither is
        // read from the transport object here.
        ParameterLocal parameter = new ParameterLocal(
                param.getName(), param.getTitle(), param.getDescription(),
                param.isObligatory(), param.isReadOnly(), param.getStepSize(), type,
                null, value, param.isDateTimeAsLong(), -1, null, null, param.getOptions(), false);
        return parameter;
    }
    
    /**
     * Factory method that allows to copy provided {@link ParameterLocal ParameterLocal} instance but with its value set
     * to provided explicit value.
     * 
     * @param template parameter to copy
     * @param newValue explicit value to bound to the new instance 
     * @return copy of provided parameter but with explicitly set value
     */
    public static ParameterLocal copyOf(ParameterLocal template, Object newValue) {
        // Every field except the value is carried over unchanged. The options array is cloned
        // again by the constructor, so template and copy do not share it.
        return new ParameterLocal(
                template.id, template.name, template.description, template.mandatory, 
                template.readOnly, 
                template.stepSize, 
                template.type, template.typeParameter, newValue, 
                template.dateAsLong, template.fileChooserMode, template.fileChooserDir, 
                template.fileFilter, template.options, template.hidden);
    }

    public ParameterLocal(String id,
                           String name,
                           String description,
                           boolean mandatory,
                           boolean readOnly,
                           double stepSize,
                           Class<?> type,
                           Class<?> typeParameter,
                           Object value,
                           boolean dateAsLong,
                           int fileChooserMode,
                           File fileChooserDir,
                           JavaFileFilter fileFilter,
                           String[] options, boolean hidden) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.mandatory = mandatory;
        this.readOnly = readOnly;
        this.stepSize = stepSize;
        this.type = type;
        this.typeParameter = typeParameter;
        this.value = value;
        this.dateAsLong = dateAsLong;
        // For example, -1 becomes `FILES_AND_DIRECTORIES`, while 0 is kept as given.
        this.fileChooserMode = fileChooserMode >= 0 ? fileChooserMode : JFileChooser.FILES_AND_DIRECTORIES;
        this.fileChooserDir = fileChooserDir;
        this.fileFilter = fileFilter;
        // Cloning stops later changes to the caller's array from showing through this instance.
        this.options = (options != null) ? options.clone() : null;
        this.hidden = hidden;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public double getStepSize() {
        return stepSize;
    }

    public Class<?> getType() {
        return type;
    }
    
    /**
     * May return null.
     * @return typeParameter or null
     */
    public Class<?> getTypeParameter() {
        return typeParameter;
    }
    
    public Object getValue() {
        return value;
    }

    public boolean isDateAsLong() {
        return dateAsLong;
    }

    public int getFileSelectionMode() {
        return fileChooserMode;
    }

    public File getFileChooserDir() {
        return fileChooserDir;
    }

    public JavaFileFilter getFileFilter() {
        return fileFilter;
    }

    public String[] getOptions() {
        // Returns a fresh copy on each call, so changing the result leaves the parameter
        // unchanged.
        return options != null ? options.clone() : null;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 59 * hash + Objects.hashCode(this.id);
        hash = 59 * hash + Objects.hashCode(this.name);
        hash = 59 * hash + Objects.hashCode(this.description);
        hash = 59 * hash + (this.mandatory ? 1 : 0);
        hash = 59 * hash + (this.readOnly ? 1 : 0);
        // Folds the 64-bit pattern of the double into 32 bits by XOR of its halves, the same way
        // `Double.hashCode` does.
        hash = 59 * hash + (int) (Double.doubleToLongBits(this.stepSize) ^ (Double.doubleToLongBits(this.stepSize) >>> 32));
        hash = 59 * hash + Objects.hashCode(this.type);
        hash = 59 * hash + Objects.hashCode(this.typeParameter);
        hash = 59 * hash + Objects.hashCode(this.value);
        hash = 59 * hash + (this.dateAsLong ? 1 : 0);
        hash = 59 * hash + this.fileChooserMode;
        hash = 59 * hash + Objects.hashCode(this.fileChooserDir);
        hash = 59 * hash + Objects.hashCode(this.fileFilter);
        // Uses `deepHashCode` to stay consistent with the `deepEquals` comparison in `equals`.
        hash = 59 * hash + Arrays.deepHashCode(this.options);
        hash = 59 * hash + (this.hidden ? 1 : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ParameterLocal other = (ParameterLocal) obj;
        if (this.mandatory != other.mandatory) {
            return false;
        }
        if (this.readOnly != other.readOnly) {
            return false;
        }
        // Comparing bit patterns makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
        // matches `hashCode`.
        if (Double.doubleToLongBits(this.stepSize) != Double.doubleToLongBits(other.stepSize)) {
            return false;
        }
        if (this.dateAsLong != other.dateAsLong) {
            return false;
        }
        if (this.fileChooserMode != other.fileChooserMode) {
            return false;
        }
        if (this.hidden != other.hidden) {
            return false;
        }
        if (!Objects.equals(this.id, other.id)) {
            return false;
        }
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        if (!Objects.equals(this.description, other.description)) {
            return false;
        }
        if (!Objects.equals(this.type, other.type)) {
            return false;
        }
        if (!Objects.equals(this.typeParameter, other.typeParameter)) {
            return false;
        }
        if (!Objects.equals(this.value, other.value)) {
            return false;
        }
        if (!Objects.equals(this.fileChooserDir, other.fileChooserDir)) {
            return false;
        }
        if (!Objects.equals(this.fileFilter, other.fileFilter)) {
            return false;
        }
        if (!Arrays.deepEquals(this.options, other.options)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Renders as name=value, for example "Period=14". The preset change log prints parameters
        // in this form.
        return name + "=" + value;
    }
    
    
}
