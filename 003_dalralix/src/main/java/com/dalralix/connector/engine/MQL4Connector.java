/*
 * Gives converted MQL4 programs the MQL4 predefined variables and built-in functions by forwarding
 * each call to a module object that does the real work. Every module is built over one shared
 * ConnectorController. initStrategyModules installs a StrategyController and initIndicatorModules
 * an IndicatorController; both then run initCommonModules, which creates the properties if none
 * were set and builds the modules. Only the strategy path adds the trade module. After set-up,
 * updateFields copies the last tick and the instrument's scale into fields such as Bid, Ask,
 * Digits and Point, and the API methods below each reach their module through a protected getter.
 */
package com.dalralix.connector.engine;

import com.dalralix.api.IContext;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IIndicatorContext;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.engine.controller.IndicatorController;
import com.dalralix.connector.engine.controller.StrategyController;
import com.dalralix.connector.library.drawings.MqlChartObject;
import com.dalralix.connector.library.modules.account.Mql4AccountInformation;
import com.dalralix.connector.library.modules.array.Mql4ArrayFunctions;
import com.dalralix.connector.library.modules.chart.Mql4ChartOperations;
import com.dalralix.connector.library.modules.checkup.Mql4Checkup;
import com.dalralix.connector.library.modules.common.Mql4CommonFunctions;
import com.dalralix.connector.library.modules.conversion.ConversionUtils;
import com.dalralix.connector.library.modules.conversion.Mql4ConversionFunctions;
import com.dalralix.connector.library.modules.custom.indicators.Mql4CustomIndicators;
import com.dalralix.connector.library.modules.date.Mql4DateAndTime;
import com.dalralix.connector.library.modules.event.EventFunctions;
import com.dalralix.connector.library.modules.file.Mql4FileFunctions;
import com.dalralix.connector.library.modules.global.variables.GlobalVariables;
import com.dalralix.connector.library.modules.market.Mql4MarketInfo;
import com.dalralix.connector.library.modules.math.MathFunctions;
import com.dalralix.connector.library.modules.object.Mql4ObjectFunctions;
import com.dalralix.connector.library.modules.string.Mql4StringFunctions;
import com.dalralix.connector.library.modules.technical.indicators.Mql4TechnicalIndicators;
import com.dalralix.connector.library.modules.timeseries.Mql4Timeseries;
import com.dalralix.connector.library.modules.trade.Mql4TradeFunctions;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.helpers.ref.ReferenceDatetimeObject;
import com.dalralix.converter.helpers.ref.ReferenceDouble;
import com.dalralix.converter.helpers.ref.ReferenceInteger;
import com.dalralix.converter.helpers.ref.ReferenceLong;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.IMql4Functions;
import com.dalralix.converter.lib.IMql4Vars;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.helpers.IColor;
import com.dalralix.converter.lib.helpers.IConst;
import com.dalralix.converter.lib.interfaces.IEventFunctions;
import com.dalralix.converter.lib.interfaces.IGlobalVariables;
import com.dalralix.converter.lib.interfaces.IMathFunctions;
import com.dalralix.converter.lib.interfaces.mql4.IMql4AccountInformation;
import com.dalralix.converter.lib.interfaces.mql4.IMql4ArrayFunctions;
import com.dalralix.converter.lib.interfaces.mql4.IMql4ChartOperations;
import com.dalralix.converter.lib.interfaces.mql4.IMql4Checkup;
import com.dalralix.converter.lib.interfaces.mql4.IMql4CommonFunctions;
import com.dalralix.converter.lib.interfaces.mql4.IMql4ConversionFunctions;
import com.dalralix.converter.lib.interfaces.mql4.IMql4CustomIndicators;
import com.dalralix.converter.lib.interfaces.mql4.IMql4DateAndTime;
import com.dalralix.converter.lib.interfaces.mql4.IMql4FileFunctions;
import com.dalralix.converter.lib.interfaces.mql4.IMql4MarketInfo;
import com.dalralix.converter.lib.interfaces.mql4.IMql4StringFunctions;
import com.dalralix.converter.lib.interfaces.mql4.IMql4TechnicalIndicators;
import com.dalralix.converter.lib.interfaces.mql4.IMql4Timeseries;
import com.dalralix.converter.lib.interfaces.mql4.IMql4TradeFunctions;
import com.dalralix.converter.lib.objects.MqlDateTime;
import com.dalralix.converter.lib.objects.MqlTick;

import java.awt.Color;
import java.util.Collection;

/**
 * Abstract base for converted programs. The implemented interfaces supply the MQL4 function
 * signatures that the forwarding methods below override, and any constants declared in IConst and
 * IColor become usable here and in subclasses without qualification. State lives in three places:
 * the controller, the modules built over it, and the predefined-variable fields that only
 * updateFields refreshes.
 */
public abstract class MQL4Connector extends CommonConnector implements IMql4Vars, IMql4Functions, IConst, IColor {
  /**
   * The one controller every module is constructed with. Only initStrategyModules or
   * initIndicatorModules assign it, so it is null until one of them runs; getController,
   * updateFields and the two casting getters all depend on it being set.
   */
  protected ConnectorController controller;

  /**
   * One module per MQL4 function group. All but the trade module are built in initCommonModules
   * against the current controller, and each stays null until then, so any forwarding method
   * called earlier throws NullPointerException when it dereferences the module.
   */
  protected IMql4AccountInformation  accountInformation;
  protected IMql4ArrayFunctions      arrayFunctions;
  protected IMql4ConversionFunctions conversionFunctions;
  /**
   * Its constructor also receives the account module, so initCommonModules must build
   * accountInformation before it; swapping those two lines would hand the checkup module a null
   * account module.
   */
  protected IMql4Checkup             checkup;
  protected IMql4MarketInfo          marketInfo;
  protected IMql4Timeseries          timeseries;
  protected IMql4ChartOperations     chartOperations;
  protected IMql4CommonFunctions     commonFunctions;
  protected IMql4DateAndTime         dateAndTime;
  protected IMql4FileFunctions       fileFunctions;
  /**
   * Held as the concrete Mql4ObjectFunctions rather than an interface; getChartObjects,
   * removeAllChartObjects and getObjectFunctions all use this type, and every object-function call
   * below goes through it.
   */
  protected Mql4ObjectFunctions      objectFunctions;
  protected IMql4StringFunctions     stringFunctions;
  protected IMql4TechnicalIndicators technicalIndicators;
  /**
   * Assigned only in initStrategyModules. On the indicator path it keeps its default null, so the
   * order and trade methods below need a connector set up for a strategy.
   */
  protected IMql4TradeFunctions      tradeFunctions;
  protected IMql4CustomIndicators    customIndicators;
  protected IGlobalVariables         globalVariables;
  /**
   * The one module constructed without the controller, so its results do not depend on the
   * instrument or chart; it is still created in initCommonModules and is null before that.
   */
  protected IMathFunctions           mathFunctions;
  protected IEventFunctions          eventFunctions;

  /**
   * Predefined MQL4 variables kept as plain fields so converted code can read them by name. They
   * change only when updateFields runs; between calls they hold the values of the last update, not
   * live prices.
   */
  protected double  Ask              = 0;
  /**
   * Replaced on each update by the controller's count of bars on screen, so it follows what is
   * visible rather than the full history length.
   */
  protected int     Bars             = 0;
  protected double  Bid              = 0;
  /**
   * Digits and Point start at 5 and 0.00001, the same pair updateFields derives for an instrument
   * with pip scale 4 and pip value 0.0001; they keep these starting values only until the first
   * update.
   */
  protected int     Digits           = 5;
  protected double  Point            = 0.00001;

  /**
   * Unlike Digits and Point these start at zero, and they are copied from Digits and Point at the
   * end of each updateFields, so reading them before the first update yields 0.
   */
  protected int     _Digits          = 0;
  protected double  _Point           = 0;
 
  /**
   * Null until the first updateFields call, which fills it from the Symbol() method and therefore
   * from the checkup module.
   */
  protected String  _Symbol;
  protected boolean _StopFlag;
  protected int     _UninitReason;
  /**
   * Filled by updateFields from the Period() method, which asks the checkup module.
   */
  protected int     _Period;

  protected int PERIOD_CURRENT;
  /**
   * Refreshed from getIndicatorBufferCount on every updateFields call; between updates it keeps
   * the last count.
   */
  protected int indicator_buffers;

  /**
   * Set by initProperties(Properties), or created in initCommonModules when still null;
   * getProperties returns null before either has happened.
   */
  protected Properties properties;

  /**
   * Refreshes the predefined-variable fields. It reads the controller and the checkup module, so
   * it must run after one of the init methods. A null tick leaves Bid and Ask at their previous
   * values while Bars, Digits, Point, indicator_buffers and the underscore copies are still
   * recomputed.
   */
  @Override
  public void updateFields(ITick lastTick) {

    if (lastTick != null) {
      Bid = lastTick.getBid();
      Ask = lastTick.getAsk();
    }
    // use count of bars visible on screen as Bars count.
    Bars = getController().getBarCountOnScreen();
    // Digits is one more than the pip scale and Point is a tenth of the pip value: pip scale 4 and
    // pip value 0.0001 give Digits 5 and Point 0.00001, while pip scale 2 and pip value 0.01 give
    // Digits 3 and Point 0.001.
    Digits = getController().getInstrument().getPipScale() + 1;
    Point = getController().getInstrument().getPipValue() / 10;
    indicator_buffers = getIndicatorBufferCount();

    // Copied after Digits and Point are recomputed, so after each update both pairs hold the same
    // values.
    _Digits = Digits;
    _Point = Point;
    // These call the Symbol() and Period() methods of this class, which forward to the checkup
    // module rather than reading the controller's instrument directly.
    _Symbol = Symbol();
    _Period = Period();
  }

  /**
   * Returns whatever initProperties or initCommonModules installed, or null if neither has run
   * yet.
   */
  @Override
  public Properties getProperties() {
    return properties;
  }

  /**
   * Stores the properties before running the no-argument initProperties, so that call can already
   * reach them through the field or getProperties. Calling this before initCommonModules also
   * stops that method from building a default Properties, because it only creates one when the
   * field is still null.
   */
  public void initProperties(Properties properties) {
    this.properties = properties;
    initProperties();
  }

  /**
   * Strategy set-up: the controller must exist before initCommonModules because every module
   * receives it; the trade module is added last and only here, also over the same controller.
   */
  void initStrategyModules(IContext context, Instrument defaultInstrument, Period defaultPeriod, Object concreteIndicatorInstance, boolean isMql5) {
    this.controller = new StrategyController(context, defaultInstrument, defaultPeriod, this, concreteIndicatorInstance, isMql5);
    initCommonModules(concreteIndicatorInstance);
    this.tradeFunctions = new Mql4TradeFunctions(this.controller);
  }
  
  /**
   * <p>Default method; uses this instance as the concrete indicator instance.
   */
  void initIndicatorModules(IIndicatorContext context, double[][][] priceInputs, String indicatorClassName, boolean isMql5) {
    // Passes this connector as the concrete instance, so the controller and any default Properties
    // built in initCommonModules are tied to this object itself.
    initIndicatorModules(context, priceInputs, indicatorClassName, this, isMql5);
  }
  
  /**
   * <p>Can be used in case this indicator instance delegates to some other indicator instance implementation. 
   */
  void initIndicatorModules(IIndicatorContext context, double[][][] priceInputs, String indicatorClassName, Object concreteIndicatorInstance, boolean isMql5) {
    // The controller gets both this connector and the concrete instance; the same concrete
    // instance is what initCommonModules wraps in a new Properties when none is set. No trade
    // module is built on this path, so tradeFunctions stays as it was, null on a fresh connector.
    this.controller = new IndicatorController(context, priceInputs, this, concreteIndicatorInstance, isMql5);
    initCommonModules(concreteIndicatorInstance);    
  }
  
  /**
   * Creates the properties only when none were installed earlier, then builds fresh module
   * instances over the current controller. Each call replaces every module field it assigns, so
   * after a second call getChartObjects and the other forwarding methods read from the new
   * modules, not the earlier ones.
   */
  void initCommonModules(Object concreteIndicatorInstance) {
    if (this.properties == null) {
      initProperties(new Properties(concreteIndicatorInstance));
    }
    // Account information comes first because the checkup module built a few steps later takes it
    // as a constructor argument.
    this.accountInformation = new Mql4AccountInformation(controller);
    this.arrayFunctions = new Mql4ArrayFunctions(controller);
    this.conversionFunctions = new Mql4ConversionFunctions(controller);
    this.checkup = new Mql4Checkup(controller, accountInformation);
    this.marketInfo = new Mql4MarketInfo(controller);
    this.timeseries = new Mql4Timeseries(controller);
    this.commonFunctions = new Mql4CommonFunctions(controller);
    this.dateAndTime = new Mql4DateAndTime(controller);
    this.globalVariables = new GlobalVariables(controller);
    this.fileFunctions = new Mql4FileFunctions(controller);
    // No controller argument here, unlike every other module constructed in this method.
    this.mathFunctions = new MathFunctions();
    this.stringFunctions = new Mql4StringFunctions(controller);
    this.customIndicators = new Mql4CustomIndicators(controller);
    this.chartOperations = new Mql4ChartOperations(controller);
    this.objectFunctions = new Mql4ObjectFunctions(controller);
    this.technicalIndicators = new Mql4TechnicalIndicators(controller);
    this.eventFunctions = new EventFunctions(controller);
  }

  @Override
  public ConnectorController getController() {
    // Returns the field set by the init methods; null before initStrategyModules or
    // initIndicatorModules has run.
    return controller;
  }

  /**
   * A plain cast of the shared controller: it throws ClassCastException when the connector was set
   * up through initStrategyModules, and returns null before any init method has run.
   */
  public IndicatorController getIndicatorController() {
    return (IndicatorController) controller;
  }

  /**
   * A plain cast: it throws ClassCastException when the connector was set up through
   * initIndicatorModules, and returns null before any init method has run.
   */
  public StrategyController getStrategyController() {
    return (StrategyController) controller;
  }

  /**
   * Reads the collection straight from the object module; it needs initCommonModules to have run,
   * and what the collection holds is decided by that module.
   */
  public Collection<MqlChartObject> getChartObjects() {
    return this.objectFunctions.getAllChartObjects();
  }

  /**
   * Synchronized on this connector, so concurrent calls to this method run one at a time; other
   * methods of this class that reach the object module do not take that lock.
   */
  public synchronized void removeAllChartObjects() {
    this.objectFunctions.removeAllChartObjects();
  }


  
  /**
   * The forwarding methods below all go through these getters rather than the fields, so a
   * subclass overriding one getter reroutes every MQL4 call of that group; each getter returns
   * null before the module is built.
   */
  protected IMql4AccountInformation getAccountInformation() {
    return accountInformation;
  }

  protected IMql4ArrayFunctions getArrayFunctions() {
    return arrayFunctions;
  }

  protected IMql4ConversionFunctions getConversionFunctions() {
    return conversionFunctions;
  }

  protected IMql4Checkup getCheckup() {
    return checkup;
  }

  protected IMql4MarketInfo getMarketInfo() {
    return marketInfo;
  }

  protected IMql4Timeseries getTimeseries() {
    return timeseries;
  }

  protected IMql4ChartOperations getChartOperations() {
    return chartOperations;
  }

  protected IMql4CommonFunctions getCommonFunctions() {
    return commonFunctions;
  }

  protected IMql4DateAndTime getDateAndTime() {
    return dateAndTime;
  }

  protected IMql4FileFunctions getFileFunctions() {
    return fileFunctions;
  }
  
  protected IGlobalVariables getGlobalVariables() {
    return globalVariables;
  }
  
  /**
   * Returns the concrete object module type, the same type the field is declared with.
   */
  protected Mql4ObjectFunctions getObjectFunctions() {
    return objectFunctions;
  }
  
  /**
   * Returns the math module, which is created without the controller but still only in
   * initCommonModules.
   */
  protected IMathFunctions getMathFunctions() {
    return mathFunctions;
  }
  
  protected IMql4StringFunctions getStringFunctions() {
    return stringFunctions;
  }
  
  protected IMql4TechnicalIndicators getTechnicalIndicators() {
    return technicalIndicators;
  }
  
  /**
   * Returns null on a connector set up for an indicator, since only initStrategyModules assigns
   * the trade module.
   */
  protected IMql4TradeFunctions getTradeFunctions(){
    return tradeFunctions;
  }
  
  protected IMql4CustomIndicators getCustomIndicators() {
    return customIndicators;
  }

  protected IEventFunctions getEventFunctions() {
    return eventFunctions;
  }

  /**
   * Common-function group: every method here only forwards to the common module. Alert, Comment
   * and Print hand on their varargs array as that same array rather than wrapping it in a new one,
   * so the module sees the caller's arguments one per element.
   */
  @Override 
  public void Alert(Object... args) {
    getCommonFunctions().Alert(args);
  }
  @Override 
  public int CheckPointer(Object obj) {
    return getCommonFunctions().CheckPointer(obj);
  }
  @Override 
  public void Comment(Object... args) {
    getCommonFunctions().Comment(args);
  }
  /**
   * Forwards with no arguments; whatever happens on a debug break is decided inside the common
   * module.
   */
  @Override 
  public void DebugBreak() {
    getCommonFunctions().DebugBreak();
  }
  /**
   * ExpertRemove is the only method in this group declaring JFException, so converted code calling
   * it must handle or declare that exception.
   */
  @Override 
  public void ExpertRemove() throws JFException {
    getCommonFunctions().ExpertRemove();
  }
  /**
   * Returns whatever the module hands back for the given object; this connector adds no wrapping
   * of its own.
   */
  @Override 
  public Object GetPointer(Object object) {
    return getCommonFunctions().GetPointer(object);
  }
  /**
   * Returns an int straight from the common module; this connector keeps no timer of its own.
   */
  @Override 
  public int GetTickCount() {
    return getCommonFunctions().GetTickCount();
  }
  /**
   * Each MessageBox arity forwards separately instead of filling defaults here, so the caption and
   * flags used for the shorter forms are chosen inside the common module.
   */
  @Override 
  public int MessageBox(String text) {
    return getCommonFunctions().MessageBox(text);
  }
  @Override 
  public int MessageBox(String text, String caption) {
    return getCommonFunctions().MessageBox(text, caption);
  }
  @Override 
  public int MessageBox(String text, String caption, int flags) {
    return getCommonFunctions().MessageBox(text, caption, flags);
  }
  /**
   * The no-argument form leaves the choice of period to the module; the overload with a Period
   * asks about that period instead.
   */
  @Override 
  public int PeriodSeconds() {
    return getCommonFunctions().PeriodSeconds();
  }
  @Override 
  public int PeriodSeconds(Period period) {
    return getCommonFunctions().PeriodSeconds(period);
  }
  @Override 
  public boolean PlaySound(String filename) {
    return getCommonFunctions().PlaySound(filename);
  }
  /**
   * Forwards the varargs array unchanged, as Alert and Comment do.
   */
  @Override 
  public void Print(Object... args) {
    getCommonFunctions().Print(args);
  }
  /**
   * printf and PrintFormat both return the formatted String, so callers can use the text as well
   * as have it printed.
   */
  @Override 
  public String printf(String format_str, Object... args) {
    return getCommonFunctions().printf(format_str, args);
  }
  @Override 
  public String PrintFormat(String format_str, Object... args) {
    return getCommonFunctions().PrintFormat(format_str, args);
  }
  @Override 
  public void ResetLastError() {
    getCommonFunctions().ResetLastError();
  }
  /**
   * Two ResourceCreate forms: one from a path, and one from a java.awt.Color array with image and
   * data geometry; both forward their arguments in the same order to the common module.
   */
  @Override 
  public boolean ResourceCreate(String resource_name, String path) {
    return getCommonFunctions().ResourceCreate(resource_name, path);
  }
  @Override 
  public boolean ResourceCreate(String resource_name, Color[] data, int img_width, int img_height, int data_xoffset, int data_yoffset, int data_width, int color_format) {
    return getCommonFunctions().ResourceCreate(resource_name, data, img_width, img_height, data_xoffset, data_yoffset, data_width, color_format);
  }
  @Override 
  public boolean ResourceFree(String resource_name) {
    return getCommonFunctions().ResourceFree(resource_name);
  }
  /**
   * The int array is handed to the module by reference, so any values it writes into it are
   * visible to the caller afterwards.
   */
  @Override 
  public boolean ResourceReadImage(String resource_name, int[] data, int width, int height) {
    return getCommonFunctions().ResourceReadImage(resource_name, data, width, height);
  }
  @Override 
  public boolean ResourceSave(String resource_name, String file_name) {
    return getCommonFunctions().ResourceSave(resource_name, file_name);
  }
  /**
   * Forwards the user error code; this connector does not store it, so GetLastError later asks the
   * checkup module rather than this class.
   */
  @Override 
  public void SetUserError(int user_error) {
    getCommonFunctions().SetUserError(user_error);
  }
  /**
   * Both SendFTP forms forward separately, leaving any default remote path to the module.
   */
  @Override 
  public boolean SendFTP(String filename) {
    return getCommonFunctions().SendFTP(filename);
  }
  @Override 
  public boolean SendFTP(String filename, String ftp_path) {
    return getCommonFunctions().SendFTP(filename, ftp_path);
  }
  @Override 
  public boolean SendNotification(String text) {
    return getCommonFunctions().SendNotification(text);
  }
  @Override 
  public boolean SendMail(String subject, String some_text) {
    return getCommonFunctions().SendMail(subject, some_text);
  }
  /**
   * Forwards the delay in milliseconds; whether and how the caller's thread waits is decided by
   * the common module.
   */
  @Override 
  public void Sleep(int milliseconds) {
    getCommonFunctions().Sleep(milliseconds);
  }
  @Override 
  public boolean TerminalClose(int ret_code) {
    return getCommonFunctions().TerminalClose(ret_code);
  }
  @Override 
  public double TesterStatistics(int statistics_id) {
    return getCommonFunctions().TesterStatistics(statistics_id);
  }
  /**
   * Receives the target object as a plain Object and lets the module decide how to clear it.
   */
  @Override 
  public void ZeroMemory(Object object) {
    getCommonFunctions().ZeroMemory(object);
  }
  /**
   * hasFailed and Fail are also served by the common module, so any failure state they report or
   * record is kept there rather than in this connector.
   */
  @Override 
  public boolean hasFailed() {
    return getCommonFunctions().hasFailed();
  }
  @Override 
  public void Fail(Object... msg) {
     getCommonFunctions().Fail(msg);
  }
  /**
   * Array-function group, all forwarded to the array module. The four ArrayBsearch arities each
   * forward as written, so the defaults for count, start and direction are decided by the module
   * rather than here.
   */
  @Override 
  public int ArrayBsearch(Object array, double value) {
    return getArrayFunctions().ArrayBsearch(array, value);
  }
  @Override 
  public int ArrayBsearch(Object array, double value, int count) {
    return getArrayFunctions().ArrayBsearch(array, value, count);
  }
  @Override 
  public int ArrayBsearch(Object array, double value, int count, int start) {
    return getArrayFunctions().ArrayBsearch(array, value, count, start);
  }
  @Override 
  public int ArrayBsearch(Object array, double value, int count, int start, int direction) {
    return getArrayFunctions().ArrayBsearch(array, value, count, start, direction);
  }
  /**
   * The two-argument ArrayCopy declares JFException while the five-argument form does not, so
   * callers must handle the exception only for the short form.
   */
  @Override 
  public int ArrayCopy(Object dest, Object source) throws JFException {
    return getArrayFunctions().ArrayCopy(dest, source);
  }
  @Override 
  public int ArrayCopy(Object dest, Object source, int start_dest, int start_source, int count) {
    return getArrayFunctions().ArrayCopy(dest, source, start_dest, start_source, count);
  }
  /**
   * ArrayCompare arities forward separately, so omitted start and count values are defaulted
   * inside the module.
   */
  @Override 
  public int ArrayCompare(Object array1, Object array2) {
    return getArrayFunctions().ArrayCompare(array1, array2);
  }
  @Override 
  public int ArrayCompare(Object array1, Object array2, int start1) {
    return getArrayFunctions().ArrayCompare(array1, array2, start1);
  }
  @Override 
  public int ArrayCompare(Object array1, Object array2, int start1, int start2) {
    return getArrayFunctions().ArrayCompare(array1, array2, start1, start2);
  }
  @Override 
  public int ArrayCompare(Object array1, Object array2, int start1, int start2, int count) {
    return getArrayFunctions().ArrayCompare(array1, array2, start1, start2, count);
  }
  /**
   * Takes the ReferenceArray holder rather than a raw array; the holder is passed unchanged and
   * what happens to its contents is decided by the array module.
   */
  @Override 
  public void ArrayFree(ReferenceArray array) throws JFException { 
    getArrayFunctions().ArrayFree(array);
  }
  @Override 
  public boolean ArrayGetAsSeries(Object array) throws JFException {
    return getArrayFunctions().ArrayGetAsSeries(array);
  }
  /**
   * Both the target and the value are typed Object, so one method serves every array element type
   * the module accepts.
   */
  @Override 
  public int ArrayInitialize(Object obj, Object value) {
    return getArrayFunctions().ArrayInitialize(obj, value);
  }
  /**
   * ArrayFill also takes an Object value and, unlike ArrayInitialize, declares JFException.
   */
  @Override 
  public void ArrayFill(Object array, int start, int count, Object value) throws JFException {
    getArrayFunctions().ArrayFill(array, start, count, value);
  }
  @Override 
  public boolean ArrayIsDynamic(Object array) throws JFException {
    return getArrayFunctions().ArrayIsDynamic(array);
  }
  @Override 
  public boolean ArrayIsSeries(Object array) throws JFException {
    return getArrayFunctions().ArrayIsSeries(array);
  }
  /**
   * Only the one- and two-argument ArrayMaximum forms declare JFException; the three-argument form
   * and all ArrayMinimum forms do not.
   */
  @Override 
  public int ArrayMaximum(Object array) throws JFException {
    return getArrayFunctions().ArrayMaximum(array);
  }
  @Override 
  public int ArrayMaximum(Object array, int count) throws JFException {
    return getArrayFunctions().ArrayMaximum(array, count);
  }
  @Override 
  public int ArrayMaximum(Object array, int count, int start) {
    return getArrayFunctions().ArrayMaximum(array, count, start);
  }
  @Override 
  public int ArrayMinimum(Object array) {
    return getArrayFunctions().ArrayMinimum(array);
  }
  @Override 
  public int ArrayMinimum(Object array, int count) {
    return getArrayFunctions().ArrayMinimum(array, count);
  }
  @Override 
  public int ArrayMinimum(Object array, int count, int start) {
    return getArrayFunctions().ArrayMinimum(array, count, start);
  }
  @Override 
  public int ArrayRange(Object array, int range_index) {
    return getArrayFunctions().ArrayRange(array, range_index);
  }
  /**
   * ArrayResize takes the holder type, like ArrayFree, so the caller and the module work on the
   * same reference; the optional reserve size is forwarded only by the second overload.
   */
  @Override 
  public int ArrayResize(ReferenceArray array, int new_size) {
    return getArrayFunctions().ArrayResize(array, new_size);
  }
  @Override 
  public int ArrayResize(ReferenceArray array, int new_size, int reserve_size) {
    return getArrayFunctions().ArrayResize(array, new_size, reserve_size);
  }
  /**
   * Forwards the series flag; ArrayGetAsSeries and ArrayIsSeries above read state the module keeps
   * for the array.
   */
  @Override 
  public boolean ArraySetAsSeries(Object array, boolean set) {
    return getArrayFunctions().ArraySetAsSeries(array, set);
  }
  @Override 
  public int ArraySize(Object array) {
    return getArrayFunctions().ArraySize(array);
  }
  /**
   * ArraySort arities forward separately; defaults for count, start and direction come from the
   * array module.
   */
  @Override 
  public int ArraySort(Object array) {
    return getArrayFunctions().ArraySort(array);
  }
  @Override 
  public int ArraySort(Object array, int count) {
    return getArrayFunctions().ArraySort(array, count);
  }
  @Override 
  public int ArraySort(Object array, int count, int start) {
    return getArrayFunctions().ArraySort(array, count, start);
  }
  @Override 
  public int ArraySort(Object array, int count, int start, int direction) {
    return getArrayFunctions().ArraySort(array, count, start, direction);
  }
  /**
   * The rates and series copies take an Instrument and Period in place of a symbol string and
   * timeframe number, and both declare JFException.
   */
  @Override 
  public int ArrayCopyRates(ReferenceArray dest_array, Instrument symbol, Period period) throws JFException {
    return getArrayFunctions().ArrayCopyRates(dest_array, symbol, period);
  }    
  @Override 
  public int ArrayCopySeries(Object array, int series_index, Instrument symbol, Period period) throws JFException {
    return getArrayFunctions().ArrayCopySeries(array, series_index, symbol, period);
  }
  @Override 
  public int ArrayDimension(Object array) {
    return getArrayFunctions().ArrayDimension(array);
  }
  /**
   * Conversion group, forwarded to the conversion module. Older names such as CharToStr and
   * DoubleToStr sit beside newer ones such as CharToString and DoubleToString; each is its own
   * method on the module.
   */
  @Override 
  public String CharToStr(int char_code) {
    return getConversionFunctions().CharToStr(char_code);
  }
  @Override 
  public String DoubleToStr(double value, int digits) {
    return getConversionFunctions().DoubleToStr(value, digits);
  }
  @Override 
  public double StrToDouble(String value) {
    return getConversionFunctions().StrToDouble(value);
  }
  @Override 
  public int StrToInteger(String value) {
    return getConversionFunctions().StrToInteger(value);
  }
  /**
   * Returns a TimeWrapperMql, whereas the static StrToTimeStatic at the end of this class returns
   * an int and uses ConversionUtils directly.
   */
  @Override 
  public TimeWrapperMql StrToTime(String value) {
    return getConversionFunctions().StrToTime(value);
  }
  @Override 
  public String TimeToStr(TimeWrapperMql value) {
    return getConversionFunctions().TimeToStr(value);
  }
  @Override 
  public String TimeToStr(TimeWrapperMql value, int mode) {
    return getConversionFunctions().TimeToStr(value, mode);
  }
  @Override 
  public String CharToString(int char_code) {
    return getConversionFunctions().CharToString(char_code);
  }
  /**
   * The CharArrayToString arities forward separately, so start, count and codepage defaults are
   * chosen inside the module.
   */
  @Override 
  public String CharArrayToString(int[] array) {
    return getConversionFunctions().CharArrayToString(array);
  }
  @Override 
  public String CharArrayToString(int[] array, int start) {
    return getConversionFunctions().CharArrayToString(array, start);
  }
  @Override 
  public String CharArrayToString(int[] array, int start, int count) {
    return getConversionFunctions().CharArrayToString(array, start, count);
  }
  @Override 
  public String CharArrayToString(int[] array, int start, int count, int codepage) {
    return getConversionFunctions().CharArrayToString(array, start, count, codepage);
  }
  /**
   * ColorToARGB works on int colour values; the one-argument form leaves the alpha default to the
   * module.
   */
  @Override 
  public int ColorToARGB(int clr) {
    return getConversionFunctions().ColorToARGB(clr);
  }
  @Override 
  public int ColorToARGB(int clr, int alpha) {
    return getConversionFunctions().ColorToARGB(clr, alpha);
  }
  /**
   * ColorToString takes an int colour, while StringToColor below returns a java.awt.Color, so the
   * two are not exact inverses in type.
   */
  @Override 
  public String ColorToString(int color_value, boolean color_name) {
    return getConversionFunctions().ColorToString(color_value, color_name);
  }
  @Override 
  public String ColorToString(int color_value) {
    return getConversionFunctions().ColorToString(color_value);
  }
  @Override 
  public String DoubleToString(double value) {
    return getConversionFunctions().DoubleToString(value);
  }
  @Override 
  public String DoubleToString(double value, int digits) {
    return getConversionFunctions().DoubleToString(value, digits);
  }
  @Override 
  public String EnumToString(int value) {
    return getConversionFunctions().EnumToString(value);
  }
  /**
   * The IntegerToString arities pass the fill character as an int, not a char.
   */
  @Override 
  public String IntegerToString(int value) {
    return getConversionFunctions().IntegerToString(value);
  }
  @Override 
  public String IntegerToString(int value, int str_len) {
    return getConversionFunctions().IntegerToString(value, str_len);
  }
  @Override 
  public String IntegerToString(int value, int str_len, int fill_symbol) {
    return getConversionFunctions().IntegerToString(value, str_len, fill_symbol);
  }
  @Override 
  public String ShortToString(int value) {
    return getConversionFunctions().ShortToString(value);
  }
  @Override 
  public String ShortArrayToString(int[] array) {
    return getConversionFunctions().ShortArrayToString(array);
  }
  @Override 
  public String ShortArrayToString(int[] array, int start) {
    return getConversionFunctions().ShortArrayToString(array, start);
  }
  @Override 
  public String ShortArrayToString(int[] array, int start, int count) {
    return getConversionFunctions().ShortArrayToString(array, start, count);
  }
  @Override 
  public String TimeToString(TimeWrapperMql value) { 
    return getConversionFunctions().TimeToString(value);
  }
  @Override 
  public String TimeToString(TimeWrapperMql value, int mode) {
    return getConversionFunctions().TimeToString(value, mode);
  }
  /**
   * Forwards both the value and the digit count; the rounding rule lives in the conversion module.
   */
  @Override 
  public double NormalizeDouble(double value, int digits) {
    return getConversionFunctions().NormalizeDouble(value, digits);
  }
  /**
   * The int array receives the converted characters and is passed by reference, so the caller sees
   * what the module writes into it.
   */
  @Override 
  public int StringToCharArray(String text_string, int[] array, int start, int count, int codepage) {
    return getConversionFunctions().StringToCharArray(text_string, array, start, count, codepage);
  }
  @Override 
  public Color StringToColor(String color_string) {
    return getConversionFunctions().StringToColor(color_string);
  }
  @Override 
  public double StringToDouble(String value) {
    return getConversionFunctions().StringToDouble(value);
  }
  @Override 
  public int StringToInteger(String value) {
    return getConversionFunctions().StringToInteger(value);
  }
  /**
   * StringToShortArray forwards three arities separately; start and count defaults belong to the
   * module.
   */
  @Override 
  public int StringToShortArray(String text_string, int[] array) {
    return getConversionFunctions().StringToShortArray(text_string, array);
  }
  @Override 
  public int StringToShortArray(String text_string, int[] array, int start) {
    return getConversionFunctions().StringToShortArray(text_string, array, start);
  }
  @Override 
  public int StringToShortArray(String text_string, int[] array, int start, int count) {
    return getConversionFunctions().StringToShortArray(text_string, array, start, count);
  }
  @Override 
  public TimeWrapperMql StringToTime(String value) {
    return getConversionFunctions().StringToTime(value);
  }
  /**
   * StringFormat is declared for fixed arities from nine values down to one, each forwarding to
   * the matching module overload and each declaring JFException; this class declares no form with
   * more than nine values.
   */
  @Override 
  public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8, Object object9) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2, object3, object4, object5, object6, object7, object8, object9);
  }
  @Override 
  public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2, object3, object4, object5, object6, object7, object8);
  }
  @Override 
  public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2, object3, object4, object5, object6, object7);
  }
  @Override 
  public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5, Object object6) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2, object3, object4, object5, object6);
  }
  @Override 
  public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4, Object object5) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2, object3, object4, object5);
  }
  @Override 
  public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2, object3, object4);
  }
  @Override 
  public String StringFormat(String format, Object object1, Object object2, Object object3) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2, object3);
  }
  @Override 
  public String StringFormat(String format, Object object1, Object object2) throws JFException {
    return getConversionFunctions().StringFormat(format, object1, object2);
  }
  @Override 
  public String StringFormat(String format, Object object1) throws JFException {
    return getConversionFunctions().StringFormat(format, object1);
  }
  /**
   * Math group, forwarded to the math module, which is the only module built without the
   * controller; it still exists only after initCommonModules.
   */
  @Override 
  public double MathAbs(double value) {
    return getMathFunctions().MathAbs(value);
  }
  @Override 
  public double MathArccos(double value) {
    return getMathFunctions().MathArccos(value);
  }
  @Override 
  public double MathArcsin(double value) {
    return getMathFunctions().MathArcsin(value);
  }
  @Override 
  public double MathArctan(double value) {
    return getMathFunctions().MathArctan(value);
  }
  @Override 
  public double MathCeil(double value) {
    return getMathFunctions().MathCeil(value);
  }
  @Override 
  public double MathCos(double value) {
    return getMathFunctions().MathCos(value);
  }
  @Override 
  public double MathExp(double value) {
    return getMathFunctions().MathExp(value);
  }
  @Override 
  public double MathFloor(double value) {
    return getMathFunctions().MathFloor(value);
  }
  @Override 
  public double MathLog(double value) {
    return getMathFunctions().MathLog(value);
  }
  @Override 
  public double MathLog10(double value) {
    return getMathFunctions().MathLog10(value);
  }
  /**
   * MathMax and MathMin forward separately from fmax and fmin below, so each pair gets its own
   * module method.
   */
  @Override 
  public double MathMax(double value1, double value2) {
    return getMathFunctions().MathMax(value1, value2);
  }
  @Override 
  public double MathMin(double value1, double value2) {
    return getMathFunctions().MathMin(value1, value2);
  }
  @Override 
  public double fmax(double value1, double value2) {
    return getMathFunctions().fmax(value1, value2);
  }
  @Override 
  public double fmin(double value1, double value2) {
    return getMathFunctions().fmin(value1, value2);
  }
  @Override 
  public double MathMod(double value1, double value2) {
    return getMathFunctions().MathMod(value1, value2);
  }
  @Override 
  public double MathPow(double base, double exponent) {
    return getMathFunctions().MathPow(base, exponent);
  }
  /**
   * MathRand and MathSrand both go to the same math module instance, so any seed state is kept
   * there rather than here.
   */
  @Override 
  public int MathRand() {
    return getMathFunctions().MathRand();
  }
  /**
   * Returns an int, unlike the other rounding methods here such as MathCeil and MathFloor, which
   * return double.
   */
  @Override 
  public int MathRound(double value) {
    return getMathFunctions().MathRound(value);
  }
  @Override 
  public double MathSin(double value) {
    return getMathFunctions().MathSin(value);
  }
  @Override 
  public double MathSqrt(double value) {
    return getMathFunctions().MathSqrt(value);
  }
  @Override 
  public void MathSrand(int seed) {
    getMathFunctions().MathSrand(seed);
  }
  @Override 
  public double MathTan(double value) {
    return getMathFunctions().MathTan(value);
  }
  /**
   * Returns the module's boolean verdict for the given double.
   */
  @Override 
  public boolean MathIsValidNumber(double number) {
    return getMathFunctions().MathIsValidNumber(number);
  }
  /**
   * String group, forwarded to the string module. StringGetChar returns the character as an int;
   * StringSetChar returns a String because a Java String argument cannot be changed in place, so
   * the altered text comes back only as the result.
   */
  @Override 
  public int StringGetChar(String string_var, int pos) {
    return getStringFunctions().StringGetChar(string_var, pos);
  }
  @Override 
  public String StringSetChar(String string_var, int pos, char ch) {
    return getStringFunctions().StringSetChar(string_var, pos, ch);
  }
  /**
   * Methods taking a ReferenceString, such as StringAdd, StringFill, StringInit, StringReplace,
   * StringToLower and StringToUpper, give the module the caller's holder, so any change appears
   * there while the method returns a status.
   */
  @Override 
  public boolean StringAdd(ReferenceString string_var, String add_string) {
    return getStringFunctions().StringAdd(string_var, add_string);
  }
  @Override 
  public int StringBufferLen(String string_var) {
    return getStringFunctions().StringBufferLen(string_var);
  }
  @Override 
  public int StringCompare(String string1, String string2) {
    return getStringFunctions().StringCompare(string1, string2);
  }
  @Override 
  public int StringCompare(String string1, String string2, boolean case_sensitive) {
    return getStringFunctions().StringCompare(string1, string2, case_sensitive);
  }
  /**
   * Forwards the varargs array unchanged, so each argument reaches the module as its own element.
   */
  @Override 
  public String StringConcatenate(Object... args) {
    return getStringFunctions().StringConcatenate(args);
  }
  @Override 
  public boolean StringFill(ReferenceString string_var, char character) {
    return getStringFunctions().StringFill(string_var, character);
  }
  /**
   * The StringFind arities forward separately, so the start position for the two-argument form is
   * chosen by the module.
   */
  @Override 
  public int StringFind(String text_object, String matched_text_object) {
    return getStringFunctions().StringFind(text_object, matched_text_object);
  }
  @Override 
  public int StringFind(String text_object, String matched_text_object, int start) {
    return getStringFunctions().StringFind(text_object, matched_text_object, start);
  }
  /**
   * StringGetCharacter returns a char, whereas StringGetChar above returns an int.
   */
  @Override 
  public char StringGetCharacter(String string_value, int pos) {
    return getStringFunctions().StringGetCharacter(string_value, pos);
  }
  @Override 
  public boolean StringInit(ReferenceString string_var) {
    return getStringFunctions().StringInit(string_var);
  }
  @Override 
  public boolean StringInit(ReferenceString string_var, int new_len) {
    return getStringFunctions().StringInit(string_var, new_len);
  }
  @Override 
  public boolean StringInit(ReferenceString string_var, int new_len, char character) {
    return getStringFunctions().StringInit(string_var, new_len, character);
  }
  @Override 
  public int StringLen(String text_object) {
    return getStringFunctions().StringLen(text_object);
  }
  @Override 
  public int StringReplace(ReferenceString str, String find, String replacement) {
    return getStringFunctions().StringReplace(str, find, replacement);
  }
  @Override 
  public boolean StringSetCharacter(ReferenceString string_var, int pos, char character) {
    return getStringFunctions().StringSetCharacter(string_var, pos, character);
  }
  /**
   * Takes a single char separator and a ReferenceArray for the parts; the int result comes
   * straight from the module.
   */
  @Override 
  public int StringSplit(String string_value, char separator, ReferenceArray result) {
    return getStringFunctions().StringSplit(string_value, separator, result);
  }
  /**
   * StringSubstr arities forward separately, so the length used when none is given is decided by
   * the module.
   */
  @Override 
  public String StringSubstr(String text, int start) {
    return getStringFunctions().StringSubstr(text, start);
  }
  @Override 
  public String StringSubstr(String text, int start, int length) {
    return getStringFunctions().StringSubstr(text, start, length);
  }
  @Override 
  public boolean StringToLower(ReferenceString string_var) {
    return getStringFunctions().StringToLower(string_var);
  }
  @Override 
  public boolean StringToUpper(ReferenceString string_var) {
    return getStringFunctions().StringToUpper(string_var);
  }
  /**
   * The trim methods take and return plain Strings, so callers must use the returned value.
   */
  @Override 
  public String StringTrimLeft(String string_var) {
    return getStringFunctions().StringTrimLeft(string_var);
  }
  @Override 
  public String StringTrimRight(String string_var) {
    return getStringFunctions().StringTrimRight(string_var);
  }
  /**
   * Date and time group, forwarded to the date module. The current-time methods declare
   * JFException; the overloads taking an MqlDateTime hand the caller's struct object to the module
   * unchanged.
   */
  @Override 
  public TimeWrapperMql TimeCurrent() throws JFException {
    return getDateAndTime().TimeCurrent();
  }
  @Override 
  public TimeWrapperMql TimeCurrent(MqlDateTime dt_struct) throws JFException {
    return getDateAndTime().TimeCurrent(dt_struct);
  }
  @Override 
  public TimeWrapperMql TimeLocal() throws JFException {
    return getDateAndTime().TimeLocal();
  }
  @Override 
  public TimeWrapperMql TimeLocal(MqlDateTime dt_struct) throws JFException {
    return getDateAndTime().TimeLocal(dt_struct);
  }
  @Override 
  public TimeWrapperMql TimeGMT() throws JFException {
    return getDateAndTime().TimeGMT();
  }
  @Override 
  public TimeWrapperMql TimeGMT(MqlDateTime dt_struct) throws JFException {
    return getDateAndTime().TimeGMT(dt_struct);
  }
  /**
   * TimeDaylightSavings declares no JFException, unlike the surrounding current-time methods.
   */
  @Override 
  public int TimeDaylightSavings() {
    return getDateAndTime().TimeDaylightSavings();
  }
  @Override 
  public int TimeGMTOffset() throws JFException {
    return getDateAndTime().TimeGMTOffset();
  }
  /**
   * TimeToStruct fills the caller's struct through the module and returns nothing; StructToTime
   * goes the other way and returns a TimeWrapperMql.
   */
  @Override 
  public void TimeToStruct(TimeWrapperMql dt, MqlDateTime dt_struct) {
    getDateAndTime().TimeToStruct(dt, dt_struct);
  }
  @Override 
  public TimeWrapperMql StructToTime(MqlDateTime dt_struct) {
    return getDateAndTime().StructToTime(dt_struct);
  }
  /**
   * Day through Year without arguments read the module's notion of current time and all declare
   * JFException.
   */
  @Override 
  public int Day() throws JFException {
    return getDateAndTime().Day();
  }
  @Override 
  public int DayOfWeek() throws JFException {
    return getDateAndTime().DayOfWeek();
  }
  @Override 
  public int DayOfYear() throws JFException {
    return getDateAndTime().DayOfYear();
  }
  @Override 
  public int Hour() throws JFException {
    return getDateAndTime().Hour();
  }
  @Override 
  public int Minute() throws JFException {
    return getDateAndTime().Minute();
  }
  @Override 
  public int Month() throws JFException {
    return getDateAndTime().Month();
  }
  @Override 
  public int Seconds() throws JFException {
    return getDateAndTime().Seconds();
  }
  /**
   * Among the TimeX(date) accessors only TimeDay and TimeDayOfYear declare JFException; the others
   * can be called without exception handling.
   */
  @Override 
  public int TimeDay(TimeWrapperMql date) throws JFException {
    return getDateAndTime().TimeDay(date);
  }
  @Override 
  public int TimeDayOfWeek(TimeWrapperMql date) {
    return getDateAndTime().TimeDayOfWeek(date);
  }
  @Override 
  public int TimeDayOfYear(TimeWrapperMql date) throws JFException {
    return getDateAndTime().TimeDayOfYear(date);
  }
  @Override 
  public int TimeHour(TimeWrapperMql date) {
    return getDateAndTime().TimeHour(date);
  }
  @Override 
  public int TimeMinute(TimeWrapperMql date) {
    return getDateAndTime().TimeMinute(date);
  }
  @Override 
  public int TimeMonth(TimeWrapperMql date) {
    return getDateAndTime().TimeMonth(date);
  }
  @Override 
  public int TimeSeconds(TimeWrapperMql date) {
    return getDateAndTime().TimeSeconds(date);
  }
  @Override 
  public int TimeYear(TimeWrapperMql date) {
    return getDateAndTime().TimeYear(date);
  }
  @Override 
  public int Year() throws JFException {
    return getDateAndTime().Year();
  }
  /**
   * CurTime and LocalTime are marked deprecated but still forward to matching module methods.
   */
  @Override
  @Deprecated
  public TimeWrapperMql CurTime() throws JFException {
    return getDateAndTime().CurTime();
  }
  @Override 
  @Deprecated
  public TimeWrapperMql LocalTime() throws JFException {
    return getDateAndTime().LocalTime();
  }
  /**
   * Account group, forwarded to the account module; every method in it declares JFException.
   * AccountInfoInteger returns long while AccountNumber and AccountLeverage return int.
   */
  @Override 
  public double AccountInfoDouble(int property_id) throws JFException {
    return getAccountInformation().AccountInfoDouble(property_id);
  }
  @Override 
  public long AccountInfoInteger(int property_id) throws JFException {
    return getAccountInformation().AccountInfoInteger(property_id);
  }
  @Override 
  public String AccountInfoString(int property_id) throws JFException {
    return getAccountInformation().AccountInfoString(property_id);
  }
  @Override 
  public double AccountBalance() throws JFException {
    return getAccountInformation().AccountBalance();
  }
  @Override 
  public double AccountCredit() throws JFException {
    return getAccountInformation().AccountCredit();
  }
  @Override 
  public String AccountCompany() throws JFException {
    return getAccountInformation().AccountCompany();
  }
  @Override 
  public String AccountCurrency() throws JFException {
    return getAccountInformation().AccountCurrency();
  }
  @Override 
  public double AccountEquity() throws JFException {
    return getAccountInformation().AccountEquity();
  }
  @Override 
  public double AccountFreeMargin() throws JFException {
    return getAccountInformation().AccountFreeMargin();
  }
  /**
   * Takes an Instrument plus the command and volume and returns the module's double result.
   */
  @Override 
  public double AccountFreeMarginCheck(Instrument symbol, int cmd, double volume) throws JFException {
    return getAccountInformation().AccountFreeMarginCheck(symbol, cmd, volume);
  }
  @Override 
  public double AccountFreeMarginMode() throws JFException {
    return getAccountInformation().AccountFreeMarginMode();
  }
  @Override 
  public int AccountLeverage() throws JFException {
    return getAccountInformation().AccountLeverage();
  }
  @Override 
  public double AccountMargin() throws JFException {
    return getAccountInformation().AccountMargin();
  }
  @Override 
  public String AccountName() throws JFException {
    return getAccountInformation().AccountName();
  }
  @Override 
  public int AccountNumber() throws JFException {
    return getAccountInformation().AccountNumber();
  }
  @Override 
  public double AccountProfit() throws JFException {
    return getAccountInformation().AccountProfit();
  }
  @Override 
  public String AccountServer() throws JFException {
    return getAccountInformation().AccountServer();
  }
  @Override 
  public int AccountStopoutLevel() throws JFException {
    return getAccountInformation().AccountStopoutLevel();
  }
  @Override 
  public int AccountStopoutMode() throws JFException {
    return getAccountInformation().AccountStopoutMode();
  }
  /**
   * Checkup group, forwarded to the checkup module, which was built with the account module as
   * well as the controller.
   */
  @Override 
  public int GetLastError() {
    return getCheckup().GetLastError();
  }
  @Override 
  public boolean IsStopped() {
    return getCheckup().IsStopped();
  }
  @Override 
  public int UninitializeReason() {
    return getCheckup().UninitializeReason();
  }
  /**
   * TerminalInfoInteger declares no exception while TerminalInfoString does.
   */
  @Override 
  public int TerminalInfoInteger(int property_id) {
    return getCheckup().TerminalInfoInteger(property_id);
  }
  @Override 
  public String TerminalInfoString(int property_id) throws JFException {
    return getCheckup().TerminalInfoString(property_id);
  }
  @Override 
  public int MQLInfoInteger(int property_id) {
    return getCheckup().MQLInfoInteger(property_id);
  }
  @Override 
  public String MQLInfoString(int property_id) {
    return getCheckup().MQLInfoString(property_id);
  }
  /**
   * Instrument, Symbol, Period, Digits and Point ask the checkup module on every call, whereas the
   * fields Digits and Point are refreshed only by updateFields from the controller's instrument;
   * Java keeps a field and a method of the same name apart.
   */
  @Override 
  public Instrument Instrument() {
    return getCheckup().Instrument();
  }
  @Override 
  public String Symbol() {
    return getCheckup().Symbol();
  }
  @Override 
  public int Period() {
    return getCheckup().Period();
  }
  @Override 
  public int Digits() {
    return getCheckup().Digits();
  }
  @Override 
  public double Point() {
    return getCheckup().Point();
  }
  /**
   * The Is-flags each return the checkup module's boolean answer directly; none declare
   * exceptions.
   */
  @Override 
  public boolean IsConnected() {
    return getCheckup().IsConnected();
  }
  @Override 
  public boolean IsDemo() {
    return getCheckup().IsDemo();
  }
  @Override 
  public boolean IsDllsAllowed() {
    return getCheckup().IsDllsAllowed();
  }
  @Override 
  public boolean IsExpertEnabled() {
    return getCheckup().IsExpertEnabled();
  }
  @Override 
  public boolean IsLibrariesAllowed() {
    return getCheckup().IsLibrariesAllowed();
  }
  @Override 
  public boolean IsOptimization() {
    return getCheckup().IsOptimization();
  }
  @Override 
  public boolean IsTesting() {
    return getCheckup().IsTesting();
  }
  @Override 
  public boolean IsTradeAllowed() {
    return getCheckup().IsTradeAllowed();
  }
  @Override 
  public boolean IsTradeContextBusy() {
    return getCheckup().IsTradeContextBusy();
  }
  @Override 
  public boolean IsVisualMode() {
    return getCheckup().IsVisualMode();
  }
  /**
   * The terminal name methods all declare JFException, as do the three deprecated ones that
   * follow.
   */
  @Override 
  public String TerminalCompany() throws JFException {
    return getCheckup().TerminalCompany();
  }
  @Override 
  public String TerminalName() throws JFException {
    return getCheckup().TerminalName();
  }
  @Override 
  public String TerminalPath() throws JFException {
    return getCheckup().TerminalPath();
  }
  /**
   * ClientTerminalName, CompanyName and ServerAddress are marked deprecated but still forward to
   * the checkup module.
   */
  @Override 
  @Deprecated
  public String ClientTerminalName() throws JFException {
    return getCheckup().ClientTerminalName();
  }
  @Override 
  @Deprecated
  public String CompanyName() throws JFException {
    return getCheckup().CompanyName();
  }
  @Override 
  @Deprecated
  public String ServerAddress() throws JFException {
    return getCheckup().ServerAddress();
  }
  /**
   * Market-info group. MarketInfo takes an Instrument and a numeric property type and declares
   * JFException.
   */
  @Override 
  public double MarketInfo(Instrument symbol, int type) throws JFException {
    return getMarketInfo().MarketInfo(symbol, type);
  }
  /**
   * SymbolsTotal and SymbolName take the selected flag and, unlike the SymbolInfo methods, declare
   * no exception.
   */
  @Override
  public int SymbolsTotal(boolean selected) {
    return getMarketInfo().SymbolsTotal(selected);
  }
  @Override
  public String SymbolName(int pos, boolean selected) {
    return getMarketInfo().SymbolName(pos, selected);
  }
  @Override
  public boolean SymbolSelect(Instrument name, boolean select) {
    return getMarketInfo().SymbolSelect(name, select);
  }
  @Override
  public double SymbolInfoDouble(Instrument name, int prop_id) throws JFException {
    return getMarketInfo().SymbolInfoDouble(name, prop_id);
  }    
  /**
   * The SymbolInfo overloads with a reference holder return a boolean and hand the holder to the
   * module, while the two-argument forms return the value itself.
   */
  @Override
  public boolean SymbolInfoDouble(Instrument name, int prop_id, ReferenceDouble double_var) throws JFException {
    return getMarketInfo().SymbolInfoDouble(name, prop_id, double_var);
  }
  @Override
  public long SymbolInfoInteger(Instrument name, int prop_id) throws JFException {
    return getMarketInfo().SymbolInfoInteger(name, prop_id);
  }
  @Override
  public boolean SymbolInfoInteger(Instrument name, int prop_id, ReferenceLong long_var) throws JFException {
    return getMarketInfo().SymbolInfoInteger(name, prop_id, long_var);
  }
  @Override
  public String SymbolInfoString(Instrument name, int prop_id) throws JFException {
    return getMarketInfo().SymbolInfoString(name, prop_id);
  }
  @Override
  public boolean SymbolInfoString(Instrument name, int prop_id, ReferenceString string_var) throws JFException {
    return getMarketInfo().SymbolInfoString(name, prop_id, string_var);
  }
  /**
   * The caller's MqlTick object is passed to the module, which fills or reads it; the result is
   * only a boolean.
   */
  @Override
  public boolean SymbolInfoTick(Instrument symbol, MqlTick tick) {
    return getMarketInfo().SymbolInfoTick(symbol, tick);
  }
  /**
   * The session queries pass ReferenceDatetimeObject holders for the from and to times, so results
   * reach the caller through them.
   */
  @Override
  public boolean SymbolInfoSessionQuote(Instrument name, int day_of_week, int session_index, ReferenceDatetimeObject from, ReferenceDatetimeObject to) {
    return getMarketInfo().SymbolInfoSessionQuote(name, day_of_week, session_index, from, to);
  }
  @Override
  public boolean SymbolInfoSessionTrade(Instrument name, int day_of_week, int session_index, ReferenceDatetimeObject from, ReferenceDatetimeObject to) {
    return getMarketInfo().SymbolInfoSessionTrade(name, day_of_week, session_index, from, to);
  }
  /**
   * isSubscribed is also answered by the market module, for the given Instrument.
   */
  @Override
  public boolean isSubscribed(Instrument instrument){
    return getMarketInfo().isSubscribed(instrument);
  }
  /**
   * RefreshRates forwards to the timeseries module; this method itself does not call updateFields,
   * so the Bid and Ask fields change only on the next update.
   */
  @Override
  public boolean RefreshRates(){
    return getTimeseries().RefreshRates();
  }
  /**
   * Timeseries group, forwarded to the timeseries module. iBars declares no exception; the other
   * instrument-and-period queries here do.
   */
  @Override 
  public int iBars(Instrument symbol, Period period) {
    return getTimeseries().iBars(symbol, period);
  }
  /**
   * iBarShift has two arities; the one without the exact flag leaves that choice to the module.
   */
  @Override 
  public int iBarShift(Instrument symbol, Period period, TimeWrapperMql time, boolean exact) throws JFException {
    return getTimeseries().iBarShift(symbol, period, time, exact);
  }
  @Override 
  public int iBarShift(Instrument symbol, Period period, TimeWrapperMql time) throws JFException {
    return getTimeseries().iBarShift(symbol, period, time);
  }
  @Override 
  public double iClose(Instrument symbol, Period period, int shift) throws JFException {
    return getTimeseries().iClose(symbol, period, shift);
  }
  @Override 
  public double iHigh(Instrument symbol, Period period, int shift) throws JFException {
    return getTimeseries().iHigh(symbol, period, shift);
  }
  @Override 
  public int iHighest(Instrument symbol, Period period, int type, int count, int start) throws JFException {
    return getTimeseries().iHighest(symbol, period, type, count, start);
  }
  @Override 
  public double iLow(Instrument symbol, Period period, int shift) throws JFException {
    return getTimeseries().iLow(symbol, period, shift);
  }
  @Override 
  public int iLowest(Instrument symbol, Period period, int type, int count, int start) throws JFException {
    return getTimeseries().iLowest(symbol, period, type, count, start);
  }
  @Override 
  public double iOpen(Instrument symbol, Period period, int shift) throws JFException {
    return getTimeseries().iOpen(symbol, period, shift);
  }
  @Override 
  public TimeWrapperMql iTime(Instrument symbol, Period period, int shift) throws JFException {
    return getTimeseries().iTime(symbol, period, shift);
  }
  @Override 
  public double iVolume(Instrument symbol, Period period, int shift) throws JFException {
    return getTimeseries().iVolume(symbol, period, shift);
  }
  /**
   * Lowest and Highest are deprecated and forward to their own module methods, separate from
   * iLowest and iHighest.
   */
  @Override 
  @Deprecated
  public int Lowest(Instrument symbol, Period period, int type, int count, int start) throws JFException {
    return getTimeseries().Lowest(symbol, period, type, count, start);
  }
  @Override 
  @Deprecated
  public int Highest(Instrument symbol, Period period, int type, int count, int start) throws JFException {
    return getTimeseries().Highest(symbol, period, type, count, start);
  }
  /**
   * Time, Open, High, Low, Close and Volume take only a shift, so the module decides which
   * instrument and period they read; Volume returns a double.
   */
  @Override 
  public TimeWrapperMql Time(int shift) throws JFException {
    return getTimeseries().Time(shift);
  }
  @Override 
  public double Open(int shift) throws JFException {
    return getTimeseries().Open(shift);
  }
  @Override 
  public double High(int shift) throws JFException {
    return getTimeseries().High(shift);
  }
  @Override 
  public double Low(int shift) throws JFException {
    return getTimeseries().Low(shift);
  }
  @Override 
  public double Close(int shift) throws JFException {
    return getTimeseries().Close(shift);
  }
  @Override 
  public double Volume(int shift) throws JFException {
    return getTimeseries().Volume(shift);
  }
  /**
   * Each Copy family has three forms: by start position and count, by start time and count, or by
   * start and stop time. All declare JFException and fill the caller's ReferenceArray through the
   * module.
   */
  @Override 
  public int CopyRates(Instrument symbol, Period period, int start_pos, int count2, ReferenceArray array) throws JFException {
    return getTimeseries().CopyRates(symbol, period, start_pos, count2, array);
  }
  @Override 
  public int CopyRates(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyRates(symbol, period, start_time, count, array);
  }
  @Override 
  public int CopyRates(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyRates(symbol, period, start_time, stop_time, array);
  }
  /**
   * CopyTime fills the holder with bar times in the same three ways as CopyRates.
   */
  @Override 
  public int CopyTime(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyTime(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopyTime(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyTime(symbol, period, start_time, count, array);
  }
  @Override 
  public int CopyTime(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyTime(symbol, period, start_time, stop_time, array);
  }
  @Override 
  public int CopyOpen(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyOpen(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopyOpen(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException{
    return getTimeseries().CopyOpen(symbol, period, start_time, count, array);
  }    
  @Override 
  public int CopyOpen(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyOpen(symbol, period, start_time, stop_time, array);
  }    
  @Override 
  public int CopyHigh(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyHigh(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopyHigh(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)  throws JFException {
    return getTimeseries().CopyHigh(symbol, period, start_time, count, array);
  }
  @Override 
  public int CopyHigh(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyHigh(symbol, period, start_time, stop_time, array);
  }
  @Override 
  public int CopyLow(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyLow(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopyLow(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyLow(symbol, period, start_time, count, array);
  }
  @Override 
  public int CopyLow(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyLow(symbol, period, start_time, stop_time, array);
  }    
  @Override 
  public int CopyClose(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyClose(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopyClose(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException{
    return getTimeseries().CopyClose(symbol, period, start_time, count, array);
  }    
  @Override 
  public int CopyClose(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyClose(symbol, period, start_time, stop_time, array);
  }
  /**
   * Tick volume and real volume are separate families, each forwarded to its own module method.
   */
  @Override 
  public int CopyTickVolume(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyTickVolume(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopyTickVolume(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException{
    return getTimeseries().CopyTickVolume(symbol, period, start_time, count, array);
  }    
  @Override 
  public int CopyTickVolume(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyTickVolume(symbol, period, start_time, stop_time, array);
  }
  @Override 
  public int CopyRealVolume(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopyRealVolume(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopyRealVolume(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException{
    return getTimeseries().CopyRealVolume(symbol, period, start_time, count, array);
  }    
  @Override 
  public int CopyRealVolume(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopyRealVolume(symbol, period, start_time, stop_time, array);
  }
  /**
   * CopySpread follows the same three-form pattern as the other Copy families.
   */
  @Override 
  public int CopySpread(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array) throws JFException {
    return getTimeseries().CopySpread(symbol, period, start_pos, count, array);
  }
  @Override 
  public int CopySpread(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array) throws JFException{
    return getTimeseries().CopySpread(symbol, period, start_time, count, array);
  }    
  @Override 
  public int CopySpread(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time, ReferenceArray array) throws JFException {
    return getTimeseries().CopySpread(symbol, period, start_time, stop_time, array);
  }
  /**
   * Chart group, forwarded to the chart module; chart ids are long values everywhere in this
   * group.
   */
  @Override 
  public boolean ChartApplyTemplate(long chart_id, String filename) {
    return getChartOperations().ChartApplyTemplate(chart_id, filename);
  }
  @Override 
  public boolean ChartSaveTemplate(long chart_id, String filename) {
    return getChartOperations().ChartSaveTemplate(chart_id, filename);
  }
  /**
   * The no-argument ChartWindowFind leaves chart and short name to the module; the second form
   * names both explicitly.
   */
  @Override 
  public int ChartWindowFind() {
    return getChartOperations().ChartWindowFind();
  }
  @Override 
  public int ChartWindowFind(long chart_id, String indicator_shortname) {
    return getChartOperations().ChartWindowFind(chart_id, indicator_shortname);
  }
  /**
   * ChartTimePriceToXY returns the coordinates through two ReferenceInteger holders;
   * ChartXYToTimePrice returns the sub-window and price through holders but takes the time as a
   * plain TimeWrapperMql.
   */
  @Override 
  public boolean ChartTimePriceToXY(long chart_id, int sub_window, TimeWrapperMql time, double price, ReferenceInteger x, ReferenceInteger y) {
    return getChartOperations().ChartTimePriceToXY(chart_id, sub_window, time, price, x, y);
  }
  @Override 
  public boolean ChartXYToTimePrice(long chart_id, int x, int y, ReferenceInteger sub_window, TimeWrapperMql time, ReferenceDouble price) {
    return getChartOperations().ChartXYToTimePrice(chart_id, x, y, sub_window, time, price);
  }
  /**
   * ChartOpen, ChartFirst and ChartNext all return long chart ids produced by the module.
   */
  @Override 
  public long ChartOpen(Instrument symbol, Period period) {
    return getChartOperations().ChartOpen(symbol, period);
  }
  @Override 
  public long ChartFirst() {
    return getChartOperations().ChartFirst();
  }
  @Override 
  public long ChartNext(long chart_id) {
    return getChartOperations().ChartNext(chart_id);
  }
  /**
   * ChartClose without an id leaves the choice of chart to the module.
   */
  @Override 
  public boolean ChartClose() {
    return getChartOperations().ChartClose();
  }
  @Override 
  public boolean ChartClose(long chart_id) {
    return getChartOperations().ChartClose(chart_id);
  }
  /**
   * ChartSymbol and ChartPeriod return Instrument and Period objects rather than a name string and
   * a number.
   */
  @Override 
  public Instrument ChartSymbol() {
    return getChartOperations().ChartSymbol();
  }
  @Override 
  public Instrument ChartSymbol(long chart_id) {
    return getChartOperations().ChartSymbol(chart_id);
  }
  @Override 
  public Period ChartPeriod() {
    return getChartOperations().ChartPeriod();
  }
  @Override 
  public Period ChartPeriod(long chart_id) {
    return getChartOperations().ChartPeriod(chart_id);
  }
  @Override 
  public void ChartRedraw() {
    getChartOperations().ChartRedraw();
  }
  @Override 
  public void ChartRedraw(long chart_id) {
    getChartOperations().ChartRedraw(chart_id);
  }
  /**
   * The setters return a boolean status; ChartSetInteger has a second form with a sub-window.
   */
  @Override 
  public boolean ChartSetDouble(long chart_id, int prop_id, double value) {
    return getChartOperations().ChartSetDouble(chart_id, prop_id, value);
  }
  @Override 
  public boolean ChartSetInteger(long chart_id, int prop_id, long value) {
    return getChartOperations().ChartSetInteger(chart_id, prop_id, value);
  }
  @Override 
  public boolean ChartSetInteger(long chart_id, int property_id, int sub_window, long value) {
    return getChartOperations().ChartSetInteger(chart_id, property_id, sub_window, value);
  }
  @Override 
  public boolean ChartSetString(long chart_id, int prop_id, String str_value) {
    return getChartOperations().ChartSetString(chart_id, prop_id, str_value);
  }
  @Override 
  public double ChartGetDouble(long chart_id, int prop_id) {
    return getChartOperations().ChartGetDouble(chart_id, prop_id);
  }
  @Override 
  public double ChartGetDouble(long chart_id, int prop_id, int sub_window) {
    return getChartOperations().ChartGetDouble(chart_id, prop_id, sub_window);
  }
  /**
   * The getters with a reference holder return a status and deliver the value through the holder;
   * the shorter forms return the value directly.
   */
  @Override 
  public boolean ChartGetDouble(long chart_id, int prop_id, int sub_window, ReferenceDouble double_var) {
    return getChartOperations().ChartGetDouble(chart_id, prop_id, sub_window, double_var);
  }
  @Override 
  public long ChartGetInteger(long chart_id, int prop_id) {
    return getChartOperations().ChartGetInteger(chart_id, prop_id);
  }
  @Override 
  public long ChartGetInteger(long chart_id, int prop_id, int sub_window) {
    return getChartOperations().ChartGetInteger(chart_id, prop_id, sub_window);
  }
  @Override 
  public boolean ChartGetInteger(long chart_id, int prop_id, int sub_window, ReferenceLong long_var) {
    return getChartOperations().ChartGetInteger(chart_id, prop_id, sub_window, long_var);
  }
  @Override 
  public String ChartGetString(long chart_id, int prop_id) {
    return getChartOperations().ChartGetString(chart_id, prop_id);
  }
  @Override 
  public boolean ChartGetString(long chart_id, int prop_id, ReferenceString string_var) {
    return getChartOperations().ChartGetString(chart_id, prop_id, string_var);
  }
  /**
   * ChartNavigate arities forward separately, so the shift default belongs to the module.
   */
  @Override 
  public boolean ChartNavigate(long chart_id, int position) {
    return getChartOperations().ChartNavigate(chart_id, position);
  }
  @Override 
  public boolean ChartNavigate(long chart_id, int position, int shift) {
    return getChartOperations().ChartNavigate(chart_id, position, shift);
  }
  @Override 
  public long ChartID() {
    return getChartOperations().ChartID();
  }
  @Override 
  public boolean ChartIndicatorDelete(long chart_id, int sub_window, String indicator_shortname) {
    return getChartOperations().ChartIndicatorDelete(chart_id, sub_window, indicator_shortname);
  }
  @Override 
  public String ChartIndicatorName(long chart_id, int sub_window, int index) {
    return getChartOperations().ChartIndicatorName(chart_id, sub_window, index);
  }
  @Override 
  public int ChartIndicatorsTotal(long chart_id, int sub_window) {
    return getChartOperations().ChartIndicatorsTotal(chart_id, sub_window);
  }
  /**
   * Of the drop-point queries only ChartWindowOnDropped declares no exception; the price, time and
   * coordinate queries declare JFException.
   */
  @Override 
  public int ChartWindowOnDropped() {
    return getChartOperations().ChartWindowOnDropped();
  }
  @Override 
  public double ChartPriceOnDropped() throws JFException {
    return getChartOperations().ChartPriceOnDropped();
  }
  @Override 
  public TimeWrapperMql ChartTimeOnDropped() throws JFException {
    return getChartOperations().ChartTimeOnDropped();
  }
  @Override 
  public int ChartXOnDropped() throws JFException {
    return getChartOperations().ChartXOnDropped();
  }
  @Override 
  public int ChartYOnDropped() throws JFException {
    return getChartOperations().ChartYOnDropped();
  }
  @Override 
  public boolean ChartSetSymbolPeriod(long chart_id, Instrument symbol, Period period) {
    return getChartOperations().ChartSetSymbolPeriod(chart_id, symbol, period);
  }
  @Override 
  public boolean ChartScreenShot(long chart_id, String filename, int width, int height) {
    return getChartOperations().ChartScreenShot(chart_id, filename, width, height);
  }
  @Override 
  public boolean ChartScreenShot(long chart_id, String filename, int width, int height, int align_mode) {
    return getChartOperations().ChartScreenShot(chart_id, filename, width, height, align_mode);
  }
  /**
   * MQL4-style window queries; like the chart calls above they only forward and keep no state
   * here.
   */
  @Override 
  public int WindowBarsPerChart() {
    return getChartOperations().WindowBarsPerChart();
  }
  @Override 
  public String WindowExpertName() {
    return getChartOperations().WindowExpertName();
  }
  @Override 
  public int WindowFind(String name) {
    return getChartOperations().WindowFind(name);
  }
  @Override 
  public int WindowFirstVisibleBar() {
    return getChartOperations().WindowFirstVisibleBar();
  }
  @Override 
  public int WindowHandle(Instrument symbol, Period timeframe) {
    return getChartOperations().WindowHandle(symbol, timeframe);
  }
  @Override 
  public boolean WindowIsVisible(int index) {
    return getChartOperations().WindowIsVisible(index);
  }
  /**
   * WindowOnDropped declares no exception, while the price, time and coordinate drop queries below
   * do.
   */
  @Override 
  public int WindowOnDropped() {
    return getChartOperations().WindowOnDropped();
  }
  /**
   * WindowPriceMax and WindowPriceMin each forward a no-argument form and an indexed form
   * separately.
   */
  @Override 
  public double WindowPriceMax() {
    return getChartOperations().WindowPriceMax();
  }
  @Override 
  public double WindowPriceMax(int index) {
    return getChartOperations().WindowPriceMax(index);
  }
  @Override 
  public double WindowPriceMin() {
    return getChartOperations().WindowPriceMin();
  }
  @Override 
  public double WindowPriceMin(int index) {
    return getChartOperations().WindowPriceMin(index);
  }
  @Override 
  public double WindowPriceOnDropped() throws JFException {
    return getChartOperations().WindowPriceOnDropped();
  }
  @Override 
  public void WindowRedraw() {
    getChartOperations().WindowRedraw();
  }
  /**
   * WindowScreenShot forwards four arities, leaving start bar, scale and mode defaults to the
   * module.
   */
  @Override 
  public boolean WindowScreenShot(String filename, int size_x, int size_y) {
    return getChartOperations().WindowScreenShot(filename, size_x, size_y);
  }
  @Override 
  public boolean WindowScreenShot(String filename, int size_x, int size_y, int start_bar) {
    return getChartOperations().WindowScreenShot(filename, size_x, size_y, start_bar);
  }
  @Override 
  public boolean WindowScreenShot(String filename, int size_x, int size_y, int start_bar, int chart_scale) {
    return getChartOperations().WindowScreenShot(filename, size_x, size_y, start_bar, chart_scale);
  }
  @Override 
  public boolean WindowScreenShot(String filename, int size_x, int size_y, int start_bar, int chart_scale, int chart_mode) {
    return getChartOperations().WindowScreenShot(filename, size_x, size_y, start_bar, chart_scale, chart_mode);
  }
  @Override 
  public TimeWrapperMql WindowTimeOnDropped() throws JFException {
    return getChartOperations().WindowTimeOnDropped();
  }
  @Override 
  public int WindowsTotal() {
    return getChartOperations().WindowsTotal();
  }
  @Override 
  public int WindowXOnDropped() throws JFException {
    return getChartOperations().WindowXOnDropped();
  }    
  @Override 
  public int WindowYOnDropped() throws JFException {
    return getChartOperations().WindowYOnDropped();
  }
  /**
   * BarsPerWindow and FirstVisibleBar forward to separate module methods from WindowBarsPerChart
   * and WindowFirstVisibleBar.
   */
  @Override 
  public int BarsPerWindow() {
    return getChartOperations().BarsPerWindow();
  }
  @Override 
  public int FirstVisibleBar() {
    return getChartOperations().FirstVisibleBar();
  }
  @Override 
  public void ObjectsRedraw() {
    getChartOperations().ObjectsRedraw();
  }
  @Override 
  public double PriceOnDropped() throws JFException {
    return getChartOperations().PriceOnDropped();
  }
  @Override 
  public TimeWrapperMql TimeOnDropped() throws JFException {
    return getChartOperations().TimeOnDropped();
  }
  /**
   * ScreenShot mirrors the WindowScreenShot arities and forwards each separately.
   */
  @Override 
  public boolean ScreenShot(String filename, int size_x, int size_y) {
    return getChartOperations().ScreenShot(filename, size_x, size_y);
  }
  @Override 
  public boolean ScreenShot(String filename, int size_x, int size_y, int start_bar) {
    return getChartOperations().ScreenShot(filename, size_x, size_y, start_bar);
  }    
  @Override 
  public boolean ScreenShot(String filename, int size_x, int size_y, int start_bar, int chart_scale) {
    return getChartOperations().ScreenShot(filename, size_x, size_y, start_bar, chart_scale);
  }
  @Override 
  public boolean ScreenShot(String filename, int size_x, int size_y, int start_bar, int chart_scale, int chart_mode) {
    return getChartOperations().ScreenShot(filename, size_x, size_y, start_bar, chart_scale, chart_mode);
  }
  /**
   * Trade group; the trade module exists only when the connector was set up by
   * initStrategyModules. Every method here except OrderSwap declares JFException.
   */
  @Override 
  public boolean OrderClose(int ticket, double lots, double price, int slippage) throws JFException {
    return getTradeFunctions().OrderClose(ticket, lots, price, slippage);
  }
  @Override 
  public boolean OrderClose(int ticket, double lots, double price, int slippage, Color color) throws JFException {
    return getTradeFunctions().OrderClose(ticket, lots, price, slippage, color);
  }    
  @Override 
  public boolean OrderCloseBy(int ticket, int opposite) throws JFException {
    return getTradeFunctions().OrderCloseBy(ticket, opposite);
  }
  @Override 
  public boolean OrderCloseBy(int ticket, int opposite, Color color) throws JFException {
    return getTradeFunctions().OrderCloseBy(ticket, opposite, color);
  }
  /**
   * The order accessors take no ticket, so which order they describe is state held by the trade
   * module, not by this connector.
   */
  @Override 
  public double OrderClosePrice() throws JFException {
    return getTradeFunctions().OrderClosePrice();
  }
  /**
   * OrderCloseTime, OrderOpenTime and OrderExpiration return int, whereas the timeseries time
   * queries return TimeWrapperMql.
   */
  @Override 
  public int OrderCloseTime() throws JFException {
    return getTradeFunctions().OrderCloseTime();
  }
  @Override 
  public String OrderComment() throws JFException {
    return getTradeFunctions().OrderComment();
  }
  @Override 
  public double OrderCommission() throws JFException {
    return getTradeFunctions().OrderCommission();
  }
  /**
   * The two OrderDelete forms differ only by the arrow colour, which is a java.awt.Color.
   */
  @Override 
  public boolean OrderDelete(int ticket, Color color) throws JFException {
    return getTradeFunctions().OrderDelete(ticket, color);
  }
  @Override 
  public boolean OrderDelete(int ticket) throws JFException {
    return getTradeFunctions().OrderDelete(ticket);
  }
  @Override 
  public int OrderExpiration() throws JFException {
    return getTradeFunctions().OrderExpiration();
  }
  @Override 
  public double OrderLots() throws JFException {
    return getTradeFunctions().OrderLots();
  }
  @Override 
  public int OrderMagicNumber() throws JFException {
    return getTradeFunctions().OrderMagicNumber();
  }
  /**
   * The expiration is an int here as well, matching the int returned by OrderExpiration.
   */
  @Override 
  public boolean OrderModify(int ticket, double price, double stoploss, double takeprofit, int expiration) throws JFException {
    return getTradeFunctions().OrderModify(ticket, price, stoploss, takeprofit, expiration);
  }
  @Override 
  public boolean OrderModify(int ticket, double price, double stoploss, double takeprofit, int expiration, Color arrow_color) throws JFException {
    return getTradeFunctions().OrderModify(ticket, price, stoploss, takeprofit, expiration, arrow_color);
  }
  @Override 
  public double OrderOpenPrice() throws JFException {
    return getTradeFunctions().OrderOpenPrice();
  }
  @Override 
  public int OrderOpenTime() throws JFException {
    return getTradeFunctions().OrderOpenTime();
  }    
  @Override 
  public void OrderPrint() throws JFException {
    getTradeFunctions().OrderPrint();
  }
  @Override 
  public double OrderProfit() throws JFException {
    return getTradeFunctions().OrderProfit();
  }
  /**
   * OrderSelect has a form without the pool argument, whose default is decided by the trade
   * module.
   */
  @Override 
  public boolean OrderSelect(int index, int select) throws JFException {
    return getTradeFunctions().OrderSelect(index, select);
  }
  @Override 
  public boolean OrderSelect(int index, int select, int pool) throws JFException {
    return getTradeFunctions().OrderSelect(index, select, pool);
  }
  /**
   * OrderSend forwards five arities, from the seven core parameters up to comment, magic,
   * expiration and arrow colour; each returns the int produced by the trade module.
   */
  @Override 
  public int OrderSend(Instrument symbol, int cmd, double volume, double price, int slippage, double stoploss, double takeprofit) throws JFException {
    return getTradeFunctions().OrderSend(symbol, cmd, volume, price, slippage, stoploss, takeprofit);
  }
  @Override 
  public int OrderSend(Instrument symbol, int cmd, double volume, double price, int slippage, double stoploss, double takeprofit, String comment) throws JFException {
    return getTradeFunctions().OrderSend(symbol, cmd, volume, price, slippage, stoploss, takeprofit, comment);
  }
  @Override 
  public int OrderSend(Instrument symbol, int cmd, double volume, double price, int slippage, double stoploss, double takeprofit, String comment, int magic) throws JFException {
    return getTradeFunctions().OrderSend(symbol, cmd, volume, price, slippage, stoploss, takeprofit, comment, magic);
  }
  @Override 
  public int OrderSend(Instrument symbol, int cmd, double volume, double price, int slippage, double stoploss, double takeprofit, String comment, int magic, int expiration) throws JFException {
    return getTradeFunctions().OrderSend(symbol, cmd, volume, price, slippage, stoploss, takeprofit, comment, magic, expiration);
  }
  @Override 
  public int OrderSend(Instrument symbol, int cmd, double volume, double price, int slippage, double stoploss, double takeprofit, String comment, int magic, int expiration, Color arrow_color) throws JFException {
    return getTradeFunctions().OrderSend(symbol, cmd, volume, price, slippage, stoploss, takeprofit, comment, magic, expiration, arrow_color);
  }
  @Override 
  public int OrdersHistoryTotal() throws JFException {
    return getTradeFunctions().OrdersHistoryTotal();
  }    
  @Override 
  public Instrument OrderSymbol() throws JFException {
    return getTradeFunctions().OrderSymbol();
  }
  @Override 
  public double OrderStopLoss() throws JFException {
    return getTradeFunctions().OrderStopLoss();
  }
  @Override 
  public int OrdersTotal() throws JFException {
    return getTradeFunctions().OrdersTotal();
  }
  /**
   * OrderSwap is the one trade method declaring no exception.
   */
  @Override 
  public double OrderSwap() {
    return getTradeFunctions().OrderSwap();
  }
  @Override 
  public double OrderTakeProfit() throws JFException {
    return getTradeFunctions().OrderTakeProfit();
  }
  @Override 
  public int OrderTicket() throws JFException {
    return getTradeFunctions().OrderTicket();
  }
  @Override 
  public int OrderType() throws JFException {
    return getTradeFunctions().OrderType();
  }
  /**
   * HistoryTotal is deprecated and forwards separately from OrdersHistoryTotal.
   */
  @Override
  @Deprecated
  public int HistoryTotal() throws JFException {
    return getTradeFunctions().HistoryTotal();
  }
  /**
   * Global-variable group, forwarded to the global-variable module; none of these declare
   * exceptions.
   */
  @Override
  public boolean GlobalVariableCheck(String name){
    return getGlobalVariables().GlobalVariableCheck(name);
  }
  @Override
  public TimeWrapperMql GlobalVariableTime(String name){
    return getGlobalVariables().GlobalVariableTime(name);
  }
  @Override
  public boolean GlobalVariableDel(String name){
    return getGlobalVariables().GlobalVariableDel(name);
  }
  @Override
  public double GlobalVariableGet(String name){
    return getGlobalVariables().GlobalVariableGet(name);
  }
  /**
   * This GlobalVariableGet form returns a status and puts the value into the caller's
   * ReferenceDouble, while the one-argument form returns the value itself.
   */
  @Override
  public boolean GlobalVariableGet(String name, ReferenceDouble double_var){
    return getGlobalVariables().GlobalVariableGet(name, double_var);
  }
  @Override
  public String GlobalVariableName(int index){
    return getGlobalVariables().GlobalVariableName(index);
  }
  /**
   * Returns a TimeWrapperMql from the module rather than a boolean status.
   */
  @Override
  public TimeWrapperMql GlobalVariableSet(String name, double value){
    return getGlobalVariables().GlobalVariableSet(name, value);
  }
  @Override
  public void GlobalVariablesFlush(){
    getGlobalVariables().GlobalVariablesFlush();
  }
  @Override
  public boolean GlobalVariableTemp(String name){
    return getGlobalVariables().GlobalVariableTemp(name);
  }
  /**
   * Passes the new value and the value to check against; the comparison happens inside the module.
   */
  @Override
  public boolean GlobalVariableSetOnCondition(String name, double value, double check_value){
    return getGlobalVariables().GlobalVariableSetOnCondition(name, value, check_value);
  }
  /**
   * The three GlobalVariablesDeleteAll arities forward separately, so prefix and time-limit
   * defaults are the module's.
   */
  @Override
  public int GlobalVariablesDeleteAll(){
    return getGlobalVariables().GlobalVariablesDeleteAll();
  }
  @Override
  public int GlobalVariablesDeleteAll(String prefix_name){
    return getGlobalVariables().GlobalVariablesDeleteAll(prefix_name);
  }
  @Override
  public int GlobalVariablesDeleteAll(String prefix_name, TimeWrapperMql limit_data){
    return getGlobalVariables().GlobalVariablesDeleteAll(prefix_name, limit_data);
  }
  @Override
  public int GlobalVariablesTotal(){
    return getGlobalVariables().GlobalVariablesTotal();
  }
  /**
   * File group, forwarded to the file module; no method here declares exceptions. The find methods
   * return a long search handle and deliver names through ReferenceString holders.
   */
  @Override
  public long FileFindFirst(String file_filter, ReferenceString returned_filename) {
    return getFileFunctions().FileFindFirst(file_filter, returned_filename);
  }
  @Override
  public long FileFindFirst(String file_filter, ReferenceString returned_filename, int common_flag) {
    return getFileFunctions().FileFindFirst(file_filter, returned_filename, common_flag);
  }
  @Override
  public boolean FileFindNext(long search_handle, ReferenceString returned_filename) {
    return getFileFunctions().FileFindNext(search_handle, returned_filename);
  }
  @Override
  public void FileFindClose(long search_handle) {
    getFileFunctions().FileFindClose(search_handle);
  }
  @Override
  public boolean FileIsExist(String file_name) {
    return getFileFunctions().FileIsExist(file_name);
  }
  @Override
  public boolean FileIsExist(String file_name, int common_flag) {
    return getFileFunctions().FileIsExist(file_name, common_flag);
  }
  /**
   * FileOpen arities forward separately, leaving delimiter and codepage defaults to the module;
   * file handles are ints throughout this group.
   */
  @Override
  public int FileOpen(String file_name, int open_flags) {
    return getFileFunctions().FileOpen(file_name, open_flags);
  }
  @Override
  public int FileOpen(String file_name, int open_flags, char delimiter) {
    return getFileFunctions().FileOpen(file_name, open_flags, delimiter);
  }
  @Override
  public int FileOpen(String file_name, int open_flags, char delimiter, int codepage) {
    return getFileFunctions().FileOpen(file_name, open_flags, delimiter, codepage);
  }
  @Override
  public void FileClose(int file_handle) {
    getFileFunctions().FileClose(file_handle);
  }
  @Override
  public boolean FileCopy(String src_file_name, int common_flag, String dst_file_name, int mode_flags) {
    return getFileFunctions().FileCopy(src_file_name, common_flag, dst_file_name, mode_flags);
  }
  @Override
  public boolean FileDelete(String file_name) {
    return getFileFunctions().FileDelete(file_name);
  }
  @Override
  public boolean FileDelete(String file_name, int common_flag) {
    return getFileFunctions().FileDelete(file_name, common_flag);
  }
  @Override
  public boolean FileMove(String src_file_name, int common_flag, String dst_file_name, int mode_flags) {
    return getFileFunctions().FileMove(src_file_name, common_flag, dst_file_name, mode_flags);
  }
  @Override
  public void FileFlush(int file_handle) {
    getFileFunctions().FileFlush(file_handle);
  }
  /**
   * FileGetInteger can be asked by handle or by name, the name form optionally for the common
   * folder.
   */
  @Override
  public long FileGetInteger(int file_handle, int property_id) {
    return getFileFunctions().FileGetInteger(file_handle, property_id);
  }
  @Override
  public long FileGetInteger(String file_name, int property_id) {
    return getFileFunctions().FileGetInteger(file_name, property_id);
  }
  @Override
  public long FileGetInteger(String file_name, int property_id, boolean common_folder) {
    return getFileFunctions().FileGetInteger(file_name, property_id, common_folder);
  }
  @Override
  public boolean FileIsEnding(int file_handle) {
    return getFileFunctions().FileIsEnding(file_handle);
  }
  @Override
  public boolean FileIsLineEnding(int file_handle) {
    return getFileFunctions().FileIsLineEnding(file_handle);
  }
  /**
   * FileReadArray and FileWriteArray use the ReferenceArray holder, and their start and count
   * defaults belong to the module.
   */
  @Override
  public int FileReadArray(int file_handle, ReferenceArray array) {
    return getFileFunctions().FileReadArray(file_handle, array);
  }
  @Override
  public int FileReadArray(int file_handle, ReferenceArray array, int start) {
    return getFileFunctions().FileReadArray(file_handle, array, start);
  }
  @Override
  public int FileReadArray(int file_handle, ReferenceArray array, int start, int count) {
    return getFileFunctions().FileReadArray(file_handle, array, start, count);
  }
  @Override
  public boolean FileReadBool(int file_handle) {
    return getFileFunctions().FileReadBool(file_handle);
  }
  @Override
  public TimeWrapperMql FileReadDatetime(int file_handle) {
    return getFileFunctions().FileReadDatetime(file_handle);
  }
  @Override
  public double FileReadDouble(int file_handle) {
    return getFileFunctions().FileReadDouble(file_handle);
  }
  /**
   * FileReadFloat returns double and FileWriteFloat takes double, so no float narrowing happens in
   * this class.
   */
  @Override
  public double FileReadFloat(int file_handle) {
    return getFileFunctions().FileReadFloat(file_handle);
  }
  @Override
  public int FileReadInteger(int file_handle) {
    return getFileFunctions().FileReadInteger(file_handle);
  }
  @Override
  public int FileReadInteger(int file_handle, int size) {
    return getFileFunctions().FileReadInteger(file_handle, size);
  }
  @Override
  public long FileReadLong(int file_handle) {
    return getFileFunctions().FileReadLong(file_handle);
  }
  @Override
  public double FileReadNumber(int file_handle) {
    return getFileFunctions().FileReadNumber(file_handle);
  }
  @Override
  public String FileReadString(int file_handle) {
    return getFileFunctions().FileReadString(file_handle);
  }
  @Override
  public String FileReadString(int file_handle, int length) {
    return getFileFunctions().FileReadString(file_handle, length);
  }
  /**
   * Struct reads and writes take the target as a plain Object and forward an optional size.
   */
  @Override
  public int FileReadStruct(int file_handle, Object struct_object) {
    return getFileFunctions().FileReadStruct(file_handle, struct_object);
  }
  @Override
  public int FileReadStruct(int file_handle, Object struct_object, int size) {
    return getFileFunctions().FileReadStruct(file_handle, struct_object, size);
  }
  @Override
  public boolean FileSeek(int file_handle, long offset, int origin) {
    return getFileFunctions().FileSeek(file_handle, offset, origin);
  }
  @Override
  public long FileSize(int file_handle) {
    return getFileFunctions().FileSize(file_handle);
  }
  @Override
  public long FileTell(int file_handle) {
    return getFileFunctions().FileTell(file_handle);
  }
  /**
   * FileWrite hands its varargs array on unchanged, one element per value to write.
   */
  @Override
  public int FileWrite(int file_handle, Object... objects) {
    return getFileFunctions().FileWrite(file_handle, objects);
  }
  @Override
  public int FileWriteArray(int file_handle, ReferenceArray array) {
    return getFileFunctions().FileWriteArray(file_handle, array);
  }
  @Override
  public int FileWriteArray(int file_handle, ReferenceArray array, int start) {
    return getFileFunctions().FileWriteArray(file_handle, array, start);
  }
  @Override
  public int FileWriteArray(int file_handle, ReferenceArray array, int start, int count) {
    return getFileFunctions().FileWriteArray(file_handle, array, start, count);
  }
  @Override
  public int FileWriteDouble(int file_handle, double value) {
    return getFileFunctions().FileWriteDouble(file_handle, value);
  }
  @Override
  public int FileWriteFloat(int file_handle, double value) {
    return getFileFunctions().FileWriteFloat(file_handle, value);
  }
  @Override
  public int FileWriteInteger(int file_handle, int value) {
    return getFileFunctions().FileWriteInteger(file_handle, value);
  }
  @Override
  public int FileWriteInteger(int file_handle, int value, int size) {
    return getFileFunctions().FileWriteInteger(file_handle, value, size);
  }
  @Override
  public int FileWriteLong(int file_handle, long value) {
    return getFileFunctions().FileWriteLong(file_handle, value);
  }
  @Override
  public int FileWriteString(int file_handle, String text_string) {
    return getFileFunctions().FileWriteString(file_handle, text_string);
  }
  @Override
  public int FileWriteString(int file_handle, String text_string, int length) {
    return getFileFunctions().FileWriteString(file_handle, text_string, length);
  }
  @Override
  public int FileWriteStruct(int file_handle, Object struct_object) {
    return getFileFunctions().FileWriteStruct(file_handle, struct_object);
  }
  @Override
  public int FileWriteStruct(int file_handle, Object struct_object, int size) {
    return getFileFunctions().FileWriteStruct(file_handle, struct_object, size);
  }
  /**
   * Folder operations each forward a plain form and a form with the common flag.
   */
  @Override
  public boolean FolderCreate(String folder_name) {
    return getFileFunctions().FolderCreate(folder_name);
  }
  @Override
  public boolean FolderCreate(String folder_name, int common_flag) {
    return getFileFunctions().FolderCreate(folder_name, common_flag);
  }
  @Override
  public boolean FolderDelete(String folder_name) {
    return getFileFunctions().FolderDelete(folder_name);
  }
  @Override
  public boolean FolderDelete(String folder_name, int common_flag) {
    return getFileFunctions().FolderDelete(folder_name, common_flag);
  }
  @Override
  public boolean FolderClean(String folder_name) {
    return getFileFunctions().FolderClean(folder_name);
  }
  @Override
  public boolean FolderClean(String folder_name, int common_flag) {
    return getFileFunctions().FolderClean(folder_name, common_flag);
  }
  
  /**
   * A second FileReadDouble arity with a size argument, forwarded like the others.
   */
  @Override
  public double FileReadDouble(int file_handle, int size){
    return getFileFunctions().FileReadDouble(file_handle, size);
  }
  
  /**
   * FileOpenHistory forwards with or without a separator character.
   */
  @Override
  public int FileOpenHistory(String filename, int mode){
    return getFileFunctions().FileOpenHistory(filename, mode);
  }
  
  @Override
  public int FileOpenHistory(String filename, int mode, char separator){
    return getFileFunctions().FileOpenHistory(filename, mode, separator);
  }
  
  /**
   * Custom-indicator group, forwarded to the custom-indicator module. SetIndexBuffer passes the
   * caller's double array itself, so values the program writes into it later are in the same array
   * the module received.
   */
  @Override
  public boolean SetIndexBuffer(int index, double[] buffer, int data_type) {
    return getCustomIndicators().SetIndexBuffer(index, buffer, data_type);
  }
  @Override
  public boolean IndicatorSetDouble(int prop_id, double prop_value) {
    return getCustomIndicators().IndicatorSetDouble(prop_id, prop_value);
  }
  @Override
  public boolean IndicatorSetDouble(int prop_id, int prop_modifier, double prop_value) {
    return getCustomIndicators().IndicatorSetDouble(prop_id, prop_modifier, prop_value);
  }
  /**
   * Each IndicatorSet method has a plain form and a form with a property modifier, forwarded
   * separately.
   */
  @Override
  public boolean IndicatorSetInteger(int prop_id, int prop_value) {
    return getCustomIndicators().IndicatorSetInteger(prop_id, prop_value);
  }
  @Override
  public boolean IndicatorSetInteger(int prop_id, int prop_modifier, int prop_value) {
    return getCustomIndicators().IndicatorSetInteger(prop_id, prop_modifier, prop_value);
  }
  @Override
  public boolean IndicatorSetString(int prop_id, String prop_value) {
    return getCustomIndicators().IndicatorSetString(prop_id, prop_value);
  }
  @Override
  public boolean IndicatorSetString(int prop_id, int prop_modifier, String prop_value) {
    return getCustomIndicators().IndicatorSetString(prop_id, prop_modifier, prop_value);
  }
  @Override
  public void HideTestIndicators(boolean hide) {
    getCustomIndicators().HideTestIndicators(hide);
  }
  @Override
  public boolean SetIndexBuffer(int index, double[] buffer) {
    return getCustomIndicators().SetIndexBuffer(index, buffer);
  }
  /**
   * Forwards the requested buffer count; the indicator_buffers field is refreshed separately, from
   * getIndicatorBufferCount in updateFields.
   */
  @Override
  public void IndicatorBuffers(int count) {
    getCustomIndicators().IndicatorBuffers(count);
  }
  /**
   * Returns the module's counted-bars value; this connector keeps no count of its own.
   */
  @Override
  public int IndicatorCounted(){
    return getCustomIndicators().IndicatorCounted();
  }
  @Override
  public void IndicatorDigits(int digits) {
    getCustomIndicators().IndicatorDigits(digits);
  }
  @Override
  public void IndicatorShortName(String name) {
    getCustomIndicators().IndicatorShortName(name);
  }
  @Override
  public void SetIndexArrow(int index, int code) {
    getCustomIndicators().SetIndexArrow(index, code);
  }
  @Override
  public void SetIndexDrawBegin(int index, int begin) {
    getCustomIndicators().SetIndexDrawBegin(index, begin);
  }
  @Override
  public void SetIndexEmptyValue(int index, double value) {
    getCustomIndicators().SetIndexEmptyValue(index, value);
  }
  @Override
  public void SetIndexLabel(int index, String text) {
    getCustomIndicators().SetIndexLabel(index, text);
  }
  @Override
  public void SetIndexShift(int index, int shift) {
    getCustomIndicators().SetIndexShift(index, shift);
  }
  /**
   * SetIndexStyle is the only custom-indicator method declaring JFException, in all four arities;
   * the colour is a java.awt.Color.
   */
  @Override
  public void SetIndexStyle(int index, int type) throws JFException {
    getCustomIndicators().SetIndexStyle(index, type);
  }
  @Override
  public void SetIndexStyle(int index, int type, int style) throws JFException {
    getCustomIndicators().SetIndexStyle(index, type, style);
  }
  @Override
  public void SetIndexStyle(int index, int type, int style, int width) throws JFException {
    getCustomIndicators().SetIndexStyle(index, type, style, width);
  }
  @Override
  public void SetIndexStyle(int index, int type, int style, int width, Color clr) throws JFException {
    getCustomIndicators().SetIndexStyle(index, type, style, width, clr);
  }
  /**
   * SetLevelStyle forwards with or without a colour; SetLevelValue sets a level by index.
   */
  @Override
  public void SetLevelStyle(int draw_style, int line_width) {
    getCustomIndicators().SetLevelStyle(draw_style, line_width);
  }
  @Override
  public void SetLevelStyle(int draw_style, int line_width, Color clr) {
    getCustomIndicators().SetLevelStyle(draw_style, line_width, clr);
  }
  @Override
  public void SetLevelValue(int level, double value) {
    getCustomIndicators().SetLevelValue(level, value);
  }
  /**
   * Object group with an explicit long chart id; the ObjectCreate forms add one time or price at a
   * time, up to three anchor points.
   */
  @Override
  public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1) {
    return getObjectFunctions().ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1);
  }

  @Override
  public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2) {
    return getObjectFunctions().ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2);
  }

  @Override
  public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2) {
    return getObjectFunctions().ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2);
  }

  @Override
  public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3) {
    return getObjectFunctions().ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2, time3);
  }

  @Override
  public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3, double price3) {
    return getObjectFunctions().ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2, time3, price3);
  }

  @Override
  public boolean ObjectDelete(long chart_id, String object_name) {
    return getObjectFunctions().ObjectDelete(chart_id, object_name);
  }

  /**
   * ObjectsDeleteAll and ObjectsTotal forward by chart, by sub-window and by object type as
   * separate arities.
   */
  @Override
  public int ObjectsDeleteAll(long chart_id) {
    return getObjectFunctions().ObjectsDeleteAll(chart_id);
  }

  @Override
  public int ObjectsDeleteAll(long chart_id, int sub_window) {
    return getObjectFunctions().ObjectsDeleteAll(chart_id, sub_window);
  }

  @Override
  public int ObjectsDeleteAll(long chart_id, int sub_window, int object_type) {
    return getObjectFunctions().ObjectsDeleteAll(chart_id, sub_window, object_type);
  }

  @Override
  public int ObjectFind(long chart_id, String object_name) {
    return getObjectFunctions().ObjectFind(chart_id, object_name);
  }

  @Override
  public int ObjectsTotal(long chart_id) {
    return getObjectFunctions().ObjectsTotal(chart_id);
  }

  @Override
  public int ObjectsTotal(long chart_id, int sub_window) {
    return getObjectFunctions().ObjectsTotal(chart_id, sub_window);
  }

  @Override
  public int ObjectsTotal(long chart_id, int sub_window, int type) {
    return getObjectFunctions().ObjectsTotal(chart_id, sub_window, type);
  }

  /**
   * The object getters come in three forms: value only, with a modifier, and with a modifier plus
   * a reference holder that receives the value while a boolean is returned.
   */
  @Override
  public double ObjectGetDouble(long chart_id, String object_name, int prop_id) {
    return getObjectFunctions().ObjectGetDouble(chart_id, object_name, prop_id);
  }

  @Override
  public double ObjectGetDouble(long chart_id, String object_name, int prop_id, int prop_modifier) {
    return getObjectFunctions().ObjectGetDouble(chart_id, object_name, prop_id, prop_modifier);
  }

  @Override
  public boolean ObjectGetDouble(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceDouble double_var) {
    return getObjectFunctions().ObjectGetDouble(chart_id, object_name, prop_id, prop_modifier, double_var);
  }

  /**
   * ObjectGetInteger returns int, while ObjectSetInteger takes a long value and ChartGetInteger
   * returns long.
   */
  @Override
  public int ObjectGetInteger(long chart_id, String object_name, int prop_id) {
    return getObjectFunctions().ObjectGetInteger(chart_id, object_name, prop_id);
  }

  @Override
  public int ObjectGetInteger(long chart_id, String object_name, int prop_id, int prop_modifier) {
    return getObjectFunctions().ObjectGetInteger(chart_id, object_name, prop_id, prop_modifier);
  }

  @Override
  public boolean ObjectGetInteger(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceLong long_var) {
    return getObjectFunctions().ObjectGetInteger(chart_id, object_name, prop_id, prop_modifier, long_var);
  }

  @Override
  public String ObjectGetString(long chart_id, String object_name, int prop_id) {
    return getObjectFunctions().ObjectGetString(chart_id, object_name, prop_id);
  }

  @Override
  public String ObjectGetString(long chart_id, String object_name, int prop_id, int prop_modifier) {
    return getObjectFunctions().ObjectGetString(chart_id, object_name, prop_id, prop_modifier);
  }

  @Override
  public boolean ObjectGetString(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceString string_var) {
    return getObjectFunctions().ObjectGetString(chart_id, object_name, prop_id, prop_modifier, string_var);
  }

  /**
   * Setters forward a plain form and a form with a property modifier, each returning the module's
   * boolean status.
   */
  @Override
  public boolean ObjectSetDouble(long chart_id, String object_name, int prop_id, double prop_value) {
    return getObjectFunctions().ObjectSetDouble(chart_id, object_name, prop_id, prop_value);
  }

  @Override
  public boolean ObjectSetDouble(long chart_id, String object_name, int prop_id, int prop_modifier, double prop_value) {
    return getObjectFunctions().ObjectSetDouble(chart_id, object_name, prop_id, prop_modifier, prop_value);
  }

  @Override
  public boolean ObjectSetInteger(long chart_id, String object_name, int prop_id, long prop_value) {
    return getObjectFunctions().ObjectSetInteger(chart_id, object_name, prop_id, prop_value);
  }

  @Override
  public boolean ObjectSetInteger(long chart_id, String object_name, int prop_id, int prop_modifier, long prop_value) {
    return getObjectFunctions().ObjectSetInteger(chart_id, object_name, prop_id, prop_modifier, prop_value);
  }

  @Override
  public boolean ObjectSetString(long chart_id, String object_name, int prop_id, String prop_value) {
    return getObjectFunctions().ObjectSetString(chart_id, object_name, prop_id, prop_value);
  }

  @Override
  public boolean ObjectSetString(long chart_id, String object_name, int prop_id, int prop_modifier, String prop_value) {
    return getObjectFunctions().ObjectSetString(chart_id, object_name, prop_id, prop_modifier, prop_value);
  }

  /**
   * TextSetFont forwards three arities; TextOut draws into the caller's ReferenceArray with an int
   * colour and colour format.
   */
  @Override
  public boolean TextSetFont(String name, int size) {
    return getObjectFunctions().TextSetFont(name, size);
  }

  @Override
  public boolean TextSetFont(String name, int size, int flags) {
    return getObjectFunctions().TextSetFont(name, size, flags);
  }

  @Override
  public boolean TextSetFont(String name, int size, int flags, int orientation) {
    return getObjectFunctions().TextSetFont(name, size, flags, orientation);
  }

  @Override
  public boolean TextOut(String text, int x, int y, int anchor, ReferenceArray data, int width, int height, int color, int color_format) {
    return getObjectFunctions().TextOut(text, x, y, anchor, data, width, height, color, color_format);
  }

  /**
   * Width and height come back through ReferenceInteger holders; the boolean reports the module's
   * status.
   */
  @Override
  public boolean TextGetSize(String text, ReferenceInteger width, ReferenceInteger height) {
    return getObjectFunctions().TextGetSize(text, width, height);
  }

  /**
   * MQL4-style object calls without a chart id; the object module decides which chart they
   * address.
   */
  @Override
  public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1) {
    return getObjectFunctions().ObjectCreate(object_name, object_type, sub_window, time1, price1);
  }

  @Override
  public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2) {
    return getObjectFunctions().ObjectCreate(object_name, object_type, sub_window, time1, price1, time2);
  }

  @Override
  public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2) {
    return getObjectFunctions().ObjectCreate(object_name, object_type, sub_window, time1, price1, time2, price2);
  }

  @Override
  public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3) {
    return getObjectFunctions().ObjectCreate(object_name, object_type, sub_window, time1, price1, time2, price2, time3);
  }

  @Override
  public boolean ObjectCreate(String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3, double price3) {
    return getObjectFunctions().ObjectCreate(object_name, object_type, sub_window, time1, price1, time2, price2, time3, price3);
  }

  /**
   * Looks up an object name by index within the object module.
   */
  @Override
  public String ObjectName(int object_index) {
    return getObjectFunctions().ObjectName(object_index);
  }

  @Override
  public boolean ObjectDelete(String object_name) {
    return getObjectFunctions().ObjectDelete(object_name);
  }

  @Override
  public int ObjectsDeleteAll() {
    return getObjectFunctions().ObjectsDeleteAll();
  }

  @Override
  public int ObjectsDeleteAll(int sub_window) {
    return getObjectFunctions().ObjectsDeleteAll(sub_window);
  }

  @Override
  public int ObjectsDeleteAll(int sub_window, int object_type) {
    return getObjectFunctions().ObjectsDeleteAll(sub_window, object_type);
  }

  @Override
  public int ObjectFind(String object_name) {
    return getObjectFunctions().ObjectFind(object_name);
  }

  /**
   * Time-by-value and value-by-time queries forward with or without a line id.
   */
  @Override
  public TimeWrapperMql ObjectGetTimeByValue(String object_name, double value) {
    return getObjectFunctions().ObjectGetTimeByValue(object_name, value);
  }

  @Override
  public TimeWrapperMql ObjectGetTimeByValue(String object_name, double value, int line_id) {
    return getObjectFunctions().ObjectGetTimeByValue(object_name, value, line_id);
  }

  @Override
  public double ObjectGetValueByTime(String object_name, TimeWrapperMql time) {
    return getObjectFunctions().ObjectGetValueByTime(object_name, time);
  }

  @Override
  public double ObjectGetValueByTime(String object_name, TimeWrapperMql time, int line_id) {
    return getObjectFunctions().ObjectGetValueByTime(object_name, time, line_id);
  }

  /**
   * Moves one anchor point, chosen by index, to the given time and price.
   */
  @Override
  public boolean ObjectMove(String object_name, int point_index, TimeWrapperMql time, double price) {
    return getObjectFunctions().ObjectMove(object_name, point_index, time, price);
  }

  @Override
  public int ObjectsTotal() {
    return getObjectFunctions().ObjectsTotal();
  }

  @Override
  public int ObjectsTotal(int type) {
    return getObjectFunctions().ObjectsTotal(type);
  }

  @Override
  public String ObjectDescription(String object_name) {
    return getObjectFunctions().ObjectDescription(object_name);
  }

  /**
   * ObjectGet and ObjectSet use a numeric property index and double values, unlike the typed
   * getters and setters above.
   */
  @Override
  public double ObjectGet(String object_name, int index) {
    return getObjectFunctions().ObjectGet(object_name, index);
  }

  @Override
  public String ObjectGetFiboDescription(String object_name, int index) {
    return getObjectFunctions().ObjectGetFiboDescription(object_name, index);
  }

  @Override
  public int ObjectGetShiftByValue(String object_name, double value) {
    return getObjectFunctions().ObjectGetShiftByValue(object_name, value);
  }

  @Override
  public double ObjectGetValueByShift(String object_name, int shift) {
    return getObjectFunctions().ObjectGetValueByShift(object_name, shift);
  }

  @Override
  public boolean ObjectSet(String object_name, int index, double value) {
    return getObjectFunctions().ObjectSet(object_name, index, value);
  }

  @Override
  public boolean ObjectSetFiboDescription(String object_name, int index, String text) {
    return getObjectFunctions().ObjectSetFiboDescription(object_name, index, text);
  }

  /**
   * ObjectSetText forwards four arities, adding font size, font name and a java.awt.Color text
   * colour.
   */
  @Override
  public boolean ObjectSetText(String object_name, String text) {
    return getObjectFunctions().ObjectSetText(object_name, text);
  }

  @Override
  public boolean ObjectSetText(String object_name, String text, int font_size) {
    return getObjectFunctions().ObjectSetText(object_name, text, font_size);
  }

  @Override
  public boolean ObjectSetText(String object_name, String text, int font_size, String font_name) {
    return getObjectFunctions().ObjectSetText(object_name, text, font_size, font_name);
  }

  @Override
  public boolean ObjectSetText(String object_name, String text, int font_size, String font_name, Color text_color) {
    return getObjectFunctions().ObjectSetText(object_name, text, font_size, font_name, text_color);
  }

  @Override
  public int ObjectType(String object_name) {
    return getObjectFunctions().ObjectType(object_name);
  }
  /**
   * Technical-indicator group, forwarded to the technical-indicator module; every method declares
   * JFException. iCustom passes its varargs array on unchanged as the indicator parameters.
   */
  @Override
  public double iCustom(Instrument symbol, Period period, String name, Object... params) throws JFException {
    return getTechnicalIndicators().iCustom(symbol, period, name, params);
  }
  @Override
  public double iAC(Instrument symbol, Period period, int shift) throws JFException {
    return getTechnicalIndicators().iAC(symbol, period, shift);
  }
  @Override
  public double iAD(Instrument symbol, Period period, int shift) throws JFException {
    return getTechnicalIndicators().iAD(symbol, period, shift);
  }
  /**
   * Each named indicator forwards instrument, period, its own settings, the line mode where it has
   * one, and the shift, in the order the interface declares them.
   */
  @Override
  public double iADX(Instrument symbol, Period period, int timePeriod, int applied_price, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iADX(symbol, period, timePeriod, applied_price, mode, shift);
  }
  @Override
  public double iAlligator(Instrument symbol, Period period, int jaw_period, int jaw_shift, int teeth_period, int teeth_shift, int lips_period, int lips_shift, int ma_method, int applied_price, int mode, int shift)
      throws JFException {
    return getTechnicalIndicators().iAlligator(symbol, period, jaw_period, jaw_shift, teeth_period, teeth_shift, lips_period, lips_shift, ma_method, applied_price, mode, shift);
  }
  @Override
  public double iAO(Instrument symbol, Period period, int shift) throws JFException {
    return getTechnicalIndicators().iAO(symbol, period, shift);
  }
  @Override
  public double iATR(Instrument symbol, Period period, int timePeriod, int shift) throws JFException {
    return getTechnicalIndicators().iATR(symbol, period, timePeriod, shift);
  }
  @Override
  public double iBands(Instrument symbol, Period period, int timePeriod, int deviation, int bands_shift, int applied_price, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iBands(symbol, period, timePeriod, deviation, bands_shift, applied_price, mode, shift);
  }
  /**
   * The OnArray forms take a caller double array and a total count instead of an instrument and
   * period, so they compute on data the program supplies.
   */
  @Override
  public double iBandsOnArray(double[] array, int total, int period, int deviation, int bands_shift, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iBandsOnArray(array, total, period, deviation, bands_shift, mode, shift);
  }
  @Override
  public double iBearsPower(Instrument symbol, Period period, int timePeriod, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iBearsPower(symbol, period, timePeriod, applied_price, shift);
  }
  @Override
  public double iBullsPower(Instrument symbol, Period period, int timePeriod, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iBullsPower(symbol, period, timePeriod, applied_price, shift);
  }
  @Override
  public double iBWMFI(Instrument symbol, Period period, int shift) throws JFException {
    return getTechnicalIndicators().iBWMFI(symbol, period, shift);
  }
  @Override
  public double iCCI(Instrument symbol, Period period, int timePeriod, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iCCI(symbol, period, timePeriod, applied_price, shift);
  }
  @Override
  public double iCCIOnArray(double[] array, int total, int period, int shift) throws JFException {
    return getTechnicalIndicators().iCCIOnArray(array, total, period, shift);
  }
  @Override
  public double iDeMarker(Instrument symbol, Period period, int timePeriod, int shift) throws JFException {
    return getTechnicalIndicators().iDeMarker(symbol, period, timePeriod, shift);
  }
  /**
   * iEnvelopes and iEnvelopesOnArray take the deviation as a double, whereas iBands takes it as an
   * int.
   */
  @Override
  public double iEnvelopes(Instrument symbol, Period period, int ma_period, int ma_method, int ma_shift, int applied_price, double deviation, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iEnvelopes(symbol, period, ma_period, ma_method, ma_shift, applied_price, deviation, mode, shift);
  }
  @Override
  public double iEnvelopesOnArray(double[] array, int total, int ma_period, int ma_method, int ma_shift, double deviation, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iEnvelopesOnArray(array, total, ma_period, ma_method, ma_shift, deviation, mode, shift);
  }
  @Override
  public double iForce(Instrument symbol, Period period, int timePeriod, int ma_method, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iForce(symbol, period, timePeriod, ma_method, applied_price, shift);
  }
  @Override
  public double iFractals(Instrument symbol, Period period, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iFractals(symbol, period, mode, shift);
  }
  @Override
  public double iGator(Instrument symbol, Period period, int jaw_period, int jaw_shift, int teeth_period, int teeth_shift, int lips_period, int lips_shift, int ma_method, int applied_price, int mode, int shift)
      throws JFException {
    return getTechnicalIndicators().iGator(symbol, period, jaw_period, jaw_shift, teeth_period, teeth_shift, lips_period, lips_shift, ma_method, applied_price, mode, shift);
  }
  @Override
  public double iIchimoku(Instrument symbol, Period period, int tenkan_sen, int kijun_sen, int senkou_span_b, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iIchimoku(symbol, period, tenkan_sen, kijun_sen, senkou_span_b, mode, shift);
  }
  /**
   * iMA and iMAOnArray forward the method and shift settings in the same relative order, with the
   * array form dropping applied price.
   */
  @Override
  public double iMA(Instrument symbol, Period period, int timePeriod, int ma_shift, int ma_method, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iMA(symbol, period, timePeriod, ma_shift, ma_method, applied_price, shift);
  }
  @Override
  public double iMACD(Instrument symbol, Period period, int fast_ema_period, int slow_ema_period, int signal_period, int applied_price, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iMACD(symbol, period, fast_ema_period, slow_ema_period, signal_period, applied_price, mode, shift);
  }
  @Override
  public double iMAOnArray(double[] array, int total, int period, int ma_shift, int ma_method, int shift) throws JFException {
    return getTechnicalIndicators().iMAOnArray(array, total, period, ma_shift, ma_method, shift);
  }
  @Override
  public double iMFI(Instrument symbol, Period period, int timePeriod, int shift) throws JFException {
    return getTechnicalIndicators().iMFI(symbol, period, timePeriod, shift);
  }
  @Override
  public double iMomentum(Instrument symbol, Period period, int timePeriod, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iMomentum(symbol, period, timePeriod, applied_price, shift);
  }
  @Override
  public double iMomentumOnArray(double[] array, int total, int period, int shift) throws JFException {
    return getTechnicalIndicators().iMomentumOnArray(array, total, period, shift);
  }
  @Override
  public double iOBV(Instrument symbol, Period period, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iOBV(symbol, period, applied_price, shift);
  }
  @Override
  public double iOsMA(Instrument symbol, Period period, int fast_ema_period, int slow_ema_period, int signal_period, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iOsMA(symbol, period, fast_ema_period, slow_ema_period, signal_period, applied_price, shift);
  }
  @Override
  public double iRSI(Instrument symbol, Period period, int timePeriod, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iRSI(symbol, period, timePeriod, applied_price, shift);
  }
  @Override
  public double iRSIOnArray(double[] array, int total, int period, int shift) throws JFException {
    return getTechnicalIndicators().iRSIOnArray(array, total, period, shift);
  }
  @Override
  public double iRVI(Instrument symbol, Period period, int timePeriod, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iRVI(symbol, period, timePeriod, mode, shift);
  }
  /**
   * iSAR takes step and maximum as doubles and no period length.
   */
  @Override
  public double iSAR(Instrument symbol, Period period, double step, double maximum, int shift) throws JFException {
    return getTechnicalIndicators().iSAR(symbol, period, step, maximum, shift);
  }
  @Override
  public double iStdDev(Instrument symbol, Period period, int ma_period, int ma_shift, int ma_method, int applied_price, int shift) throws JFException {
    return getTechnicalIndicators().iStdDev(symbol, period, ma_period, ma_shift, ma_method, applied_price, shift);
  }
  @Override
  public double iStdDevOnArray(double[] array, int total, int ma_period, int ma_shift, int ma_method, int shift) throws JFException {
    return getTechnicalIndicators().iStdDevOnArray(array, total, ma_period, ma_shift, ma_method, shift);
  }
  /**
   * iStochastic forwards its K, D, slowing, method and price-field settings before mode and shift.
   */
  @Override
  public double iStochastic(Instrument symbol, Period period, int kPeriod, int dPeriod, int slowing, int method, int price_field, int mode, int shift) throws JFException {
    return getTechnicalIndicators().iStochastic(symbol, period, kPeriod, dPeriod, slowing, method, price_field, mode, shift);
  }
  @Override
  public double iWPR(Instrument symbol, Period period, int timePeriod, int shift) throws JFException {
    return getTechnicalIndicators().iWPR(symbol, period, timePeriod, shift);
  }

  /**
   * Event group, forwarded to the event module; the two timer setters take milliseconds and
   * seconds respectively and return a status.
   */
  @Override
  public boolean EventSetMillisecondTimer(int milliseconds) {
    return getEventFunctions().EventSetMillisecondTimer(milliseconds);
  }
  @Override
  public boolean EventSetTimer(int seconds) {
    return getEventFunctions().EventSetTimer(seconds);
  }
  @Override
  public void EventKillTimer() {
    getEventFunctions().EventKillTimer();
  }
  /**
   * Sends a custom chart event with long, double and String parameters through the event module.
   */
  @Override
  public boolean EventChartCustom(long chart_id, int custom_event_id, long lparam, double dparam, String sparam) {
    return getEventFunctions().EventChartCustom(chart_id, custom_event_id, lparam, dparam, sparam);
  }

  /**
   * Static, so it needs no controller or module; it returns an int from ConversionUtils for the
   * given text and time zone name, unlike StrToTime which returns a TimeWrapperMql.
   */
  public static int StrToTimeStatic(String value, String timeZone){
    return ConversionUtils.stringToTimeStatic(value, timeZone);
  }


}
