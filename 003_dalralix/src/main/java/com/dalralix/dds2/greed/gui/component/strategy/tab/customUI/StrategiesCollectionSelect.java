package com.dalralix.dds2.greed.gui.component.strategy.tab.customUI;

import com.dalralix.dds2.greed.gui.component.strategy.IParameterChangeNotifier;
import com.dalralix.dds2.greed.gui.resizing.components.JResizableButton;
import com.dalralix.dds2.greed.util.ParameterUtils;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * UI Representation of Collection<Object> parameter.
 *
 */
public class StrategiesCollectionSelect extends JPanel
{    
    /**
     * Label that represents values in user-friendly format.
     */
    private JLabel textLabel;
    
    /**
     * Button to activate dialog where user can choose values
     */
    private JResizableButton selectButton;
    
    /**
     * Runtime class of the given collection; getSelectedValues creates a new instance of it
     * through its public no-argument constructor.
     */
    private Class<?> collClass;
    private Object[] selectedValues;
    private Object[] allValues;
    private IParameterChangeNotifier changeNotifier;
    
    public static final Dimension LABEL_DEFAULT_SIZE;
    
    static
    {
        LABEL_DEFAULT_SIZE = new Dimension(100, 20);
    }
    
    /**
     * Creates a panel with selected values represented as human-readable text and a button allowing to change selection.
     * 
     * @param coll collection that is used to keep track of selected items. Returned object will be of same type after editing. <<cannot be null>>
     * @param collTypeParameter type parameter class for given collection. <<cannot be null>>
     * @param cNotifier change notifier <<cannot be null>>
     */
    public StrategiesCollectionSelect(Collection coll, Class<?> collTypeParameter, IParameterChangeNotifier cNotifier)
    {
        if (coll == null || collTypeParameter == null || cNotifier == null)
        {
            throw new IllegalArgumentException("One or more of given arguments is null");
        }

        // Only enum or pseudo-enum element types are accepted, because the dialog offers every
        // value from ParameterUtils.getAllValues.
        if (!collTypeParameter.isEnum() && !ParameterUtils.isPseudoEnum(collTypeParameter))
        {
            throw new IllegalArgumentException("only Enum<?> and pseudoEnum classes are supported as collection type parameter");
        }
        
        allValues = ParameterUtils.getAllValues(collTypeParameter);
        
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        
        // An ArrayList passed in gives an ArrayList back. A class without a public no-argument
        // constructor, such as the list from Arrays.asList, makes getSelectedValues throw
        // IllegalStateException.
        collClass = coll.getClass();
        changeNotifier = cNotifier;
        
        textLabel = new JLabel();
        textLabel.setMinimumSize(LABEL_DEFAULT_SIZE);
        textLabel.setPreferredSize(LABEL_DEFAULT_SIZE);
        
        // Must run after textLabel is created, because it updates the label.
        setSelectedValues(coll);
        
        selectButton = new JResizableButton();
        selectButton.setText("+");
        selectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Window window = SwingUtilities.getWindowAncestor(selectButton);
                StrategiesCollectionSelectDialog dialog = new StrategiesCollectionSelectDialog(window, allValues);
                dialog.pack();
                dialog.setLocationRelativeTo(selectButton);
                // A null result leaves the selection unchanged and sends no change notification.
                Object[] result = dialog.showModal(selectedValues);
                
                if (result != null)
                {
                    selectedValues = result;
                    updateTextLabel();
                    changeNotifier.parameterChanged();
                }
            }
        });

        add(textLabel);
        add(selectButton);
    }
    
    /**
     * Returns collection with currently selected values by user using UI.
     */
    public Collection getSelectedValues()
    {
        Collection result = null;
        
        try
        {
            Constructor constructor = collClass.getConstructor(new Class[]{});
            result = (Collection)constructor.newInstance(new Object[]{});
        }
        catch (NoSuchMethodException | InvocationTargetException
                | InstantiationException | IllegalAccessException e)
        {
            // Reflection failures are only printed; result stays null and triggers the
            // IllegalStateException below.
            e.printStackTrace();
        }
        
        if (result == null)
        {
            throw new IllegalStateException("Given collection type is unsupported.");
        }
        
        // Values are added in selection order, so a Set target drops duplicates.
        result.addAll(Arrays.asList(selectedValues));
        
        return result;
    }
    
    /**
     * 
     * Changes current selection by given collection and updates UI.
     * 
     * @param coll collection to set current selection to. <<cannot be null>>
     */
    public void setSelectedValues(Collection coll)
    {
        if (coll == null)
        {
            throw new IllegalArgumentException();
        }
        
        // Copied into an array, so later changes to coll do not alter the selection.
        selectedValues = coll.toArray();
        
        updateTextLabel();
    }
    
    private void updateTextLabel()
    {
        // Shows at most 10 values with no ellipsis: 12 selected show only the first ten. The last
        // value is followed by a space, and an empty selection shows "none ".
        int forCount = Math.min(selectedValues.length, 10);
        
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < forCount; i++)
        {
            stringBuilder.append(selectedValues[i]);
            
            if (i != forCount - 1)
            {
                stringBuilder.append(", ");
            }
            else
            {
                stringBuilder.append(" ");
            }
        }

        String labelText = selectedValues.length == 0 ? "none " : stringBuilder.toString();
        
        textLabel.setText(labelText);
    }
}
