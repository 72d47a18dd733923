/*
 * Exposes MQL5-style functions as methods of one object by wrapping an MQL4Connector and a set of
 * function modules. Setup goes through initStrategyModules or initIndicatorModules. Each one
 * stores the MQL4 connector, gives it a Properties built around this object, runs its setup, and
 * then builds the modules from the controller that connector returns. Almost every public method
 * passes its arguments unchanged to one module field and returns that module's result, so the
 * behaviour and any state between calls live in the modules. Every module except the math one
 * receives the same controller object. updateFields must run on each tick to refresh the cached
 * _Point, _Digits, _Symbol, _StopFlag, _Period and PERIOD_CURRENT values.
 */
package com.dalralix.connector.engine;

import com.dalralix.api.IContext;
import com.dalralix.api.ITick;
import com.dalralix.api.Instrument;
import com.dalralix.api.JFException;
import com.dalralix.api.Period;
import com.dalralix.api.indicators.IIndicatorContext;
import com.dalralix.connector.engine.controller.ConnectorController;
import com.dalralix.connector.library.drawings.MqlChartObject;
import com.dalralix.connector.library.modules.account.Mql5AccountInformation;
import com.dalralix.connector.library.modules.array.Mql5ArrayFunctions;
import com.dalralix.connector.library.modules.chart.Mql5ChartOperations;
import com.dalralix.connector.library.modules.checkup.Mql5Checkup;
import com.dalralix.connector.library.modules.common.Mql5CommonFunctions;
import com.dalralix.connector.library.modules.conversion.ConversionUtils;
import com.dalralix.connector.library.modules.conversion.Mql5ConversionFunctions;
import com.dalralix.connector.library.modules.custom.indicators.Mql5CustomIndicators;
import com.dalralix.connector.library.modules.date.Mql5DateAndTime;
import com.dalralix.connector.library.modules.event.EventFunctions;
import com.dalralix.connector.library.modules.file.Mql5FileFunctions;
import com.dalralix.connector.library.modules.global.variables.GlobalVariables;
import com.dalralix.connector.library.modules.market.Mql5MarketInfo;
import com.dalralix.connector.library.modules.math.MathFunctions;
import com.dalralix.connector.library.modules.object.Mql5ObjectFunctions;
import com.dalralix.connector.library.modules.string.Mql5StringFunctions;
import com.dalralix.connector.library.modules.technical.indicators.Mql5TechnicalIndicators;
import com.dalralix.connector.library.modules.timeseries.Mql5Timeseries;
import com.dalralix.connector.library.modules.trade.Mql5TradeFunctions;
import com.dalralix.converter.helpers.ref.Reference;
import com.dalralix.converter.helpers.ref.ReferenceArray;
import com.dalralix.converter.helpers.ref.ReferenceDatetimeObject;
import com.dalralix.converter.helpers.ref.ReferenceDouble;
import com.dalralix.converter.helpers.ref.ReferenceInteger;
import com.dalralix.converter.helpers.ref.ReferenceLong;
import com.dalralix.converter.helpers.ref.ReferenceString;
import com.dalralix.converter.lib.IMql5Functions;
import com.dalralix.converter.lib.IMql5Vars;
import com.dalralix.converter.lib.TimeWrapperMql;
import com.dalralix.converter.lib.interfaces.IEventFunctions;
import com.dalralix.converter.lib.interfaces.IGlobalVariables;
import com.dalralix.converter.lib.interfaces.IMathFunctions;
import com.dalralix.converter.lib.interfaces.mql5.IMql5AccountInformation;
import com.dalralix.converter.lib.interfaces.mql5.IMql5ArrayFunctions;
import com.dalralix.converter.lib.interfaces.mql5.IMql5ChartOperations;
import com.dalralix.converter.lib.interfaces.mql5.IMql5Checkup;
import com.dalralix.converter.lib.interfaces.mql5.IMql5CommonFunctions;
import com.dalralix.converter.lib.interfaces.mql5.IMql5ConversionFunctions;
import com.dalralix.converter.lib.interfaces.mql5.IMql5CustomIndicators;
import com.dalralix.converter.lib.interfaces.mql5.IMql5DateAndTime;
import com.dalralix.converter.lib.interfaces.mql5.IMql5FileFunctions;
import com.dalralix.converter.lib.interfaces.mql5.IMql5MarketInfo;
import com.dalralix.converter.lib.interfaces.mql5.IMql5StringFunctions;
import com.dalralix.converter.lib.interfaces.mql5.IMql5TechnicalIndicators;
import com.dalralix.converter.lib.interfaces.mql5.IMql5Timeseries;
import com.dalralix.converter.lib.interfaces.mql5.IMql5TradeFunctions;
import com.dalralix.converter.lib.objects.IndicatorCallWrapper;
import com.dalralix.converter.lib.objects.MqlDateTime;
import com.dalralix.converter.lib.objects.MqlParam;
import com.dalralix.converter.lib.objects.MqlTick;
import com.dalralix.converter.lib.objects.MqlTradeCheckResult;
import com.dalralix.converter.lib.objects.MqlTradeRequest;
import com.dalralix.converter.lib.objects.MqlTradeResult;

import java.awt.Color;
import java.util.Collection;

/**
 * Class provides access to all available MQL5 formal functions 
 */
public abstract class MQL5Connector extends CommonConnector implements IMql5Functions, IMql5Vars {
	
	/**
	 * The wrapped connector that supplies the controller, the properties, per-tick updates and
	 * account information. Both init methods set it first because every later step dereferences
	 * it.
	 */
	protected MQL4Connector mql4Connector;
	
	/**
	 * Each module field is assigned once, in initCommonModules or (for trade functions) in
	 * initStrategyModules, and is null until then. A forwarding method called before setup
	 * therefore throws NullPointerException.
	 */
	protected IMql5ArrayFunctions mql5_arrayFunctions;
	protected 	IMql5AccountInformation mql5_AccountInformation;
	/**
	 * Besides its own functions, this module supplies Point, Digits, Symbol, Period and IsStopped,
	 * which updateFields copies into the cached fields on every tick.
	 */
	protected IMql5Checkup mql5_checkup;
	protected IMql5TechnicalIndicators mql5_technicalIndicators;
	protected IMql5Timeseries mql5_timeseries;
	protected IMql5MarketInfo mql5_marketInfo;
	/**
	 * Assigned only in initStrategyModules. An instance set up through initIndicatorModules keeps
	 * this field null, so the order, position and history methods require the strategy setup path.
	 */
	protected IMql5TradeFunctions mql5_tradeFunctions;
	/**
	 * Declared with the concrete class rather than an interface type; getChartObjects and
	 * removeAllChartObjects call getAllChartObjects and removeAllChartObjects through it.
	 */
	protected Mql5ObjectFunctions mql5_objectFunctions;
	protected IMql5ConversionFunctions mql5_conversionFunctions;
	protected IMql5DateAndTime mql5_dateAndTime;
	protected IMql5ChartOperations mql5_chartOperations;
	protected IMql5CommonFunctions mql5_commonFunctions;
	protected IMql5CustomIndicators mql5_customIndicators;
	/**
	 * The one module constructed without the controller, so math calls involve no controller from
	 * this class; it is still null until initCommonModules runs.
	 */
	protected IMathFunctions mql5_mathFunctions;
	protected IMql5StringFunctions mql5_stringFunctions;
	protected IMql5FileFunctions mql5_fileFunctions;
	/**
	 * Global variables and event functions are built in initCommonModules after the MQL5-specific
	 * modules, from the same controller.
	 */
	protected IGlobalVariables globalVariables;
	protected IEventFunctions eventFunctions;
	protected double[][][] priceInputs = new double[1][][];
	
	/**
	 * Cached copies of Digits(), Point(), Symbol(), IsStopped() and Period(), written only in
	 * updateFields. Between ticks they keep the last values. Before the first tick _Digits and
	 * _Point are 0, _Symbol is null, _StopFlag is false and _Period is 0, which are the Java
	 * defaults.
	 */
	protected int _Digits = 0;
	protected double _Point = 0;
	protected String _Symbol;
	protected boolean _StopFlag;
	protected int _UninitReason;
	protected int _Period;

	/**
	 * Despite its constant-style name, this is an ordinary mutable field that updateFields
	 * reassigns from Period() on every tick, so it matches _Period after each update and is 0
	 * before the first one.
	 */
	protected int PERIOD_CURRENT;

	/**
	 * Strategy-path setup, run in a fixed order. The connector is stored before anything else
	 * because every following line dereferences it. The modules are built last so that they
	 * receive the controller the MQL4 connector holds once its own setup has returned.
	 */
	protected void initStrategyModules(IContext context, Instrument defaultInstrument, Period defaultPeriod, MQL4Connector strategyInstance) {

		// Stored first; a null argument makes the very next line throw NullPointerException.
		mql4Connector = strategyInstance;
		
		// The Properties object is built around this object but handed to the wrapped connector.
		// getProperties later reads it back from there instead of keeping a separate copy here.
		mql4Connector.initProperties(new Properties(this));
		// This object's own property setup, declared outside this file, runs after the wrapped
		// connector has been given its Properties.
		initProperties();

		// Passes this object along with the context, the default instrument and the default
		// period. The MQL5 modules are built only after this call returns.
		mql4Connector.initStrategyModules(context, defaultInstrument, defaultPeriod, this, true);	
		// Builds the modules shared by strategies and indicators from the controller that is now
		// available on the wrapped connector.
		initCommonModules();
		// Created only on this path, after initCommonModules, from the same controller; indicator
		// setup has no matching line.
		mql5_tradeFunctions = new Mql5TradeFunctions(mql4Connector.getController());
		
	}

	/**
	 * Indicator-path setup that mirrors initStrategyModules: the same store, Properties and module
	 * steps. The difference is that the wrapped connector receives the indicator context and price
	 * inputs, and no trade module is built.
	 */
	protected void initIndicatorModules(IIndicatorContext context, double[][][] priceInputs, MQL4Connector indicatorInstance) {
		// Stored first, as on the strategy path, because every following line dereferences it.
		mql4Connector = indicatorInstance;
		mql4Connector.initProperties(new Properties(this));
		initProperties();
		// getClass().getSimpleName() yields the runtime subclass name, not MQL5Connector, because
		// this class is abstract. For example, a subclass named MyIndicator sends "MyIndicator".
		// The priceInputs forwarded here is the parameter, not the field of the same name.
		mql4Connector.initIndicatorModules(context, priceInputs, getClass().getSimpleName(), this, true);
		// Last step on this path. Trade functions are not created, so trade methods on an
		// indicator instance find a null field.
		initCommonModules();
	}

	/**
	 * Assumes mql4Connector is set and its own setup has run, which both init methods guarantee by
	 * calling this afterwards. getController() is called once per module, so each module gets
	 * whatever object the wrapped connector returns at that moment.
	 */
	protected void initCommonModules() {
		mql5_AccountInformation = new Mql5AccountInformation(mql4Connector.getController());
		mql5_timeseries = new Mql5Timeseries(mql4Connector.getController());
		mql5_arrayFunctions = new Mql5ArrayFunctions(mql4Connector.getController());
		// The only module given a second dependency: the wrapped connector's account information,
		// passed alongside the controller.
		mql5_checkup = new Mql5Checkup(mql4Connector.getController(), mql4Connector.getAccountInformation());
		mql5_marketInfo = new Mql5MarketInfo(mql4Connector.getController());
		// This instance also backs getChartObjects and removeAllChartObjects, so chart objects
		// created through the Object methods and those helpers share one module object.
		mql5_objectFunctions = new Mql5ObjectFunctions(mql4Connector.getController());
		mql5_conversionFunctions = new Mql5ConversionFunctions(mql4Connector.getController());
		mql5_dateAndTime = new Mql5DateAndTime(mql4Connector.getController());
		mql5_chartOperations = new Mql5ChartOperations(mql4Connector.getController());
		mql5_commonFunctions = new Mql5CommonFunctions(mql4Connector.getController());
		mql5_customIndicators = new Mql5CustomIndicators(mql4Connector.getController());
		mql5_mathFunctions = new MathFunctions();
		mql5_stringFunctions = new Mql5StringFunctions(mql4Connector.getController());
		mql5_fileFunctions = new Mql5FileFunctions(mql4Connector.getController());
		// Its iXxx creators and IndicatorCreate return int values of the kind CopyBuffer and
		// IndicatorRelease accept as indicator_handle, and all of these calls go to this one
		// instance.
		mql5_technicalIndicators = new Mql5TechnicalIndicators(mql4Connector.getController());

		// Built from the same controller as the modules above, so timers and global variables
		// reach the controller this connector shares.
		globalVariables = new GlobalVariables(mql4Connector.getController());
		eventFunctions = new EventFunctions(mql4Connector.getController());
	}

	/**
	 * Per-tick refresh. The tick goes to the wrapped connector first, and only then are the cached
	 * fields re-read through the checkup module.
	 */
	@Override
	public void updateFields(ITick lastTick) {
		// Runs before the reads below, so those reads see the wrapped connector after it has taken
		// in lastTick.
		mql4Connector.updateFields(lastTick);
		// Each getter goes through mql5_checkup, so calling updateFields before initCommonModules
		// throws NullPointerException.
		_Point = Point();
		_Digits = Digits();
		_Symbol = Symbol();
		_StopFlag = IsStopped();
		// _Period and PERIOD_CURRENT come from two separate Period() calls. Both hold the same
		// number unless the period changes between the two calls.
		_Period = Period();
		PERIOD_CURRENT = Period();
	}

	/**
	 * Gives callers the wrapped connector for its MQL4-style functions; returns null before either
	 * init method runs.
	 */
	public MQL4Connector getMql4Connector() {
		return mql4Connector;
	}
	
	/**
	 * Forwards to the wrapped connector instead of storing a controller here. This object and its
	 * modules therefore share one controller as long as the wrapped connector keeps returning the
	 * same one.
	 */
	@Override
	public ConnectorController getController() {
		return mql4Connector.getController();
	}

	/**
	 * Read back from the wrapped connector, which received the Properties built around this object
	 * during setup.
	 */
	@Override
	public Properties getProperties() {
		return mql4Connector.getProperties();
	}

	/**
	 * Returns whatever collection the object module exposes; this method neither copies nor
	 * filters it.
	 */
	public Collection<MqlChartObject> getChartObjects() {
		return mql5_objectFunctions.getAllChartObjects();
	}

	/**
	 * Synchronized on this connector, so two callers of this method cannot clear objects at the
	 * same time. getChartObjects and the ObjectsDeleteAll overloads do not take this lock.
	 */
	public synchronized void removeAllChartObjects() {
		mql5_objectFunctions.removeAllChartObjects();
	}

	/**
	 * Common-function group, running through Fail. Varargs such as args are handed on as the same
	 * Object[] the caller's call built, not re-spread.
	 */
	@Override
	public void Alert(Object... args) {
		mql5_commonFunctions.Alert(args);
	}

	/**
	 * The object reaches the module as a plain Object, so any validity rule, including the one for
	 * null, is decided there.
	 */
	@Override
	public int CheckPointer(Object object) {
		return mql5_commonFunctions.CheckPointer(object);
	}

	/**
	 * Same varargs hand-off as Alert: the caller's array reaches the module intact and in the
	 * caller's order.
	 */
	@Override
	public void Comment(Object... args) {
		mql5_commonFunctions.Comment(args);
	}

	/**
	 * Takes no arguments and returns nothing; whatever the module does for a break request is all
	 * that happens.
	 */
	@Override
	public void DebugBreak() {
		mql5_commonFunctions.DebugBreak();
	}

	/**
	 * The only common function here that declares JFException; it propagates from the module to
	 * the caller uncaught.
	 */
	@Override
	public void ExpertRemove() throws JFException {
		mql5_commonFunctions.ExpertRemove();
	}

	/**
	 * Returns exactly the object the module gives back, with no wrapping added at this layer.
	 */
	@Override
	public Object GetPointer(Object object) {
		return mql5_commonFunctions.GetPointer(object);
	}

	/**
	 * The int result comes straight from the module; this layer does no timing of its own.
	 */
	@Override
	public int GetTickCount() {
		return mql5_commonFunctions.GetTickCount();
	}

	/**
	 * Three overloads follow, each calling the module overload with the same parameters. No
	 * default caption or flags are filled in here, so any defaults are the module's.
	 */
	@Override
	public int MessageBox(String text) {
		return mql5_commonFunctions.MessageBox(text);
	}

	@Override
	public int MessageBox(String text, String caption) {
		return mql5_commonFunctions.MessageBox(text, caption);
	}

	@Override
	public int MessageBox(String text, String caption, int flags) {
		return mql5_commonFunctions.MessageBox(text, caption, flags);
	}

	/**
	 * The no-argument form leaves the choice of period to the module; it does not pass the _Period
	 * value cached by updateFields.
	 */
	@Override
	public int PeriodSeconds() {
		return mql5_commonFunctions.PeriodSeconds();
	}

	/**
	 * Takes a Period object rather than the int codes held in _Period and PERIOD_CURRENT.
	 */
	@Override
	public int PeriodSeconds(Period period) {
		return mql5_commonFunctions.PeriodSeconds(period);
	}

	/**
	 * The filename is passed as given; resolving it to a file is the module's job.
	 */
	@Override
	public boolean PlaySound(String filename) {
		return mql5_commonFunctions.PlaySound(filename);
	}

	/**
	 * Varargs are forwarded as one array. An explicit null array from the caller therefore reaches
	 * the module as null.
	 */
	@Override
	public void Print(Object... args) {
		mql5_commonFunctions.Print(args);
	}

	/**
	 * Unlike Print, returns a String, taken unchanged from the module's printf.
	 */
	@Override
	public String printf(String format, Object... args) {
		return mql5_commonFunctions.printf(format, args);
	}

	/**
	 * Same shape as printf but a separate module method; the two are not routed through each other
	 * here.
	 */
	@Override
	public String PrintFormat(String format_str, Object... args) {
		return mql5_commonFunctions.PrintFormat(format_str, args);
	}

	/**
	 * Goes to the common-functions module, while GetLastError reads from the checkup module. The
	 * two calls reach different objects, and any link between them lies inside those modules.
	 */
	@Override
	public void ResetLastError() {
		mql5_commonFunctions.ResetLastError();
	}

	/**
	 * Two overloads: one based on a path, and one taking pixel data as Color[] with size and
	 * offset arguments. Both forward every argument unchanged.
	 */
	@Override
	public boolean ResourceCreate(String resource_name, String path) {
		return mql5_commonFunctions.ResourceCreate(resource_name, path);
	}

	@Override
	public boolean ResourceCreate(String resource_name, Color[] data, int img_width, int img_height, int data_xoffset,
			int data_yoffset, int data_width, int color_format) {
		return mql5_commonFunctions.ResourceCreate(resource_name, data, img_width, img_height, data_xoffset,
				data_yoffset, data_width, color_format);
	}

	@Override
	public boolean ResourceFree(String resource_name) {
		return mql5_commonFunctions.ResourceFree(resource_name);
	}

	/**
	 * The int[] data array is the caller's own array reference, so anything the module writes into
	 * its elements is visible to the caller afterwards.
	 */
	@Override
	public boolean ResourceReadImage(String resource_name, int[] data, int width, int height) {
		return mql5_commonFunctions.ResourceReadImage(resource_name, data, width, height);
	}

	@Override
	public boolean ResourceSave(String resource_name, String file_name) {
		return mql5_commonFunctions.ResourceSave(resource_name, file_name);
	}

	/**
	 * Void and unchecked. The code is handed to the module, and this class keeps no error state of
	 * its own.
	 */
	@Override
	public void SetUserError(int user_error) {
		mql5_commonFunctions.SetUserError(user_error);
	}

	/**
	 * The one-argument overload calls the module's one-argument form; it does not supply a default
	 * path to the two-argument form.
	 */
	@Override
	public boolean SendFTP(String filename) {
		return mql5_commonFunctions.SendFTP(filename);
	}

	@Override
	public boolean SendFTP(String filename, String ftp_path) {
		return mql5_commonFunctions.SendFTP(filename, ftp_path);
	}

	@Override
	public boolean SendNotification(String text) {
		return mql5_commonFunctions.SendNotification(text);
	}

	@Override
	public boolean SendMail(String subject, String some_text) {
		return mql5_commonFunctions.SendMail(subject, some_text);
	}

	/**
	 * Blocks only as long as the module's Sleep does; this wrapper adds no delay and no interrupt
	 * handling.
	 */
	@Override
	public void Sleep(int milliseconds) {
		mql5_commonFunctions.Sleep(milliseconds);
	}

	/**
	 * Returns the module's boolean unchanged; ret_code is not inspected here.
	 */
	@Override
	public boolean TerminalClose(int ret_code) {
		return mql5_commonFunctions.TerminalClose(ret_code);
	}

	/**
	 * statistics_id is an int code passed straight through, so unknown ids are the module's to
	 * handle.
	 */
	@Override
	public double TesterStatistics(int statistics_id) {
		return mql5_commonFunctions.TesterStatistics(statistics_id);
	}

	@Override
	public boolean TesterWithdrawal(double money) {
		return mql5_commonFunctions.TesterWithdrawal(money);
	}

	/**
	 * Receives the caller's object reference, so any reset the module performs happens on that
	 * same object.
	 */
	@Override
	public void ZeroMemory(Object object) {
		mql5_commonFunctions.ZeroMemory(object);
	}

	/**
	 * Reports the failure state held by the common-functions module, the same instance that Fail
	 * below writes to.
	 */
	@Override
	public boolean hasFailed() {
		return mql5_commonFunctions.hasFailed();
	}

	/**
	 * The msg array goes to the same module instance that hasFailed reads from.
	 */
	@Override
	public void Fail(Object... msg) {
		mql5_commonFunctions.Fail(msg);
	}

	/**
	 * Array group. array and value are typed Object so one signature covers any array type; type
	 * checks and the search itself happen in the array module.
	 */
	@Override
	public int ArrayBsearch(Object array, Object value) {
		return mql5_arrayFunctions.ArrayBsearch(array, value);
	}

	/**
	 * This overload declares JFException while the five-argument one does not. Exceptions thrown
	 * by the module pass to the caller unhandled.
	 */
	@Override
	public int ArrayCopy(Object dst_array, Object src_array) throws JFException {
		return mql5_arrayFunctions.ArrayCopy(dst_array, src_array);
	}

	/**
	 * Offsets and count are passed without checks, so range validation, if any, belongs to the
	 * module.
	 */
	@Override
	public int ArrayCopy(Object dst_array, Object src_array, int dst_start, int src_start, int count) {
		return mql5_arrayFunctions.ArrayCopy(dst_array, src_array, dst_start, src_start, count);
	}

	/**
	 * Four overloads with 2, 3, 4 and 5 parameters, each mapped to the module overload of the same
	 * shape. For example, ArrayCompare(a, b, 3) binds to the start1 form and leaves start2 and
	 * count to the module.
	 */
	@Override
	public int ArrayCompare(Object array1, Object array2) {
		return mql5_arrayFunctions.ArrayCompare(array1, array2);
	}

	@Override
	public int ArrayCompare(Object array1, Object array2, int start1) {
		return mql5_arrayFunctions.ArrayCompare(array1, array2, start1);
	}

	@Override
	public int ArrayCompare(Object array1, Object array2, int start1, int start2) {
		return mql5_arrayFunctions.ArrayCompare(array1, array2, start1, start2);
	}

	@Override
	public int ArrayCompare(Object array1, Object array2, int start1, int start2, int count) {
		return mql5_arrayFunctions.ArrayCompare(array1, array2, start1, start2, count);
	}

	/**
	 * Takes a ReferenceArray holder rather than Object, as both ArrayResize overloads also do.
	 * These are the array methods that receive the holder instead of the array itself.
	 */
	@Override
	public void ArrayFree(ReferenceArray array) throws JFException {
		mql5_arrayFunctions.ArrayFree(array);
	}

	/**
	 * Declares JFException, as do ArrayFill, ArrayIsDynamic, ArrayIsSeries and the first two
	 * ArrayMaximum overloads. ArraySetAsSeries, ArraySize, ArraySort and every ArrayMinimum form
	 * do not.
	 */
	@Override
	public boolean ArrayGetAsSeries(Object array) throws JFException {
		return mql5_arrayFunctions.ArrayGetAsSeries(array);
	}

	/**
	 * The fill value is typed double whatever the array's element type, so any conversion to that
	 * type is done by the module.
	 */
	@Override
	public void ArrayInitialize(Object obj, double value) {
		mql5_arrayFunctions.ArrayInitialize(obj, value);
	}

	/**
	 * Unlike ArrayInitialize, the value is an Object, so its runtime type is whatever the caller
	 * boxed.
	 */
	@Override
	public void ArrayFill(Object array, int start, int count, Object value) throws JFException {
		mql5_arrayFunctions.ArrayFill(array, start, count, value);
	}

	@Override
	public boolean ArrayIsDynamic(Object array) throws JFException {
		return mql5_arrayFunctions.ArrayIsDynamic(array);
	}

	@Override
	public boolean ArrayIsSeries(Object array) throws JFException {
		return mql5_arrayFunctions.ArrayIsSeries(array);
	}

	/**
	 * Three overloads; only the one- and two-argument forms declare JFException, while the
	 * count-and-start form does not.
	 */
	@Override
	public int ArrayMaximum(Object array) throws JFException {
		return mql5_arrayFunctions.ArrayMaximum(array);
	}

	@Override
	public int ArrayMaximum(Object array, int count) throws JFException {
		return mql5_arrayFunctions.ArrayMaximum(array, count);
	}

	/**
	 * Parameter order is count, then start. Both are int, so a swapped call still compiles and
	 * must be avoided by the caller.
	 */
	@Override
	public int ArrayMaximum(Object array, int count, int start) {
		return mql5_arrayFunctions.ArrayMaximum(array, count, start);
	}

	/**
	 * Keeps ArrayMaximum's count-then-start order, but none of its three overloads declares
	 * JFException.
	 */
	@Override
	public int ArrayMinimum(Object array) {
		return mql5_arrayFunctions.ArrayMinimum(array);
	}

	@Override
	public int ArrayMinimum(Object array, int count) {
		return mql5_arrayFunctions.ArrayMinimum(array, count);
	}

	@Override
	public int ArrayMinimum(Object array, int count, int start) {
		return mql5_arrayFunctions.ArrayMinimum(array, count, start);
	}

	/**
	 * range_index selects a dimension; any bounds check on it happens in the module.
	 */
	@Override
	public int ArrayRange(Object array, int range_index) {
		return mql5_arrayFunctions.ArrayRange(array, range_index);
	}

	/**
	 * The two overloads differ only by reserve_size. The shorter one calls the module's
	 * two-argument form rather than supplying a reserve value.
	 */
	@Override
	public int ArrayResize(ReferenceArray array, int new_size) {
		return mql5_arrayFunctions.ArrayResize(array, new_size);
	}

	@Override
	public int ArrayResize(ReferenceArray array, int new_size, int reserve_size) {
		return mql5_arrayFunctions.ArrayResize(array, new_size, reserve_size);
	}

	/**
	 * Returns the module's boolean. The series flag, if stored at all, is kept by the module, not
	 * by this class.
	 */
	@Override
	public boolean ArraySetAsSeries(Object array, boolean set) {
		return mql5_arrayFunctions.ArraySetAsSeries(array, set);
	}

	@Override
	public int ArraySize(Object array) {
		// The argument is a plain Object, so rejecting a non-array is left to the module.
		return mql5_arrayFunctions.ArraySize(array);
	}

	/**
	 * A single overload only; no count, start or direction arguments exist at this layer.
	 */
	@Override
	public int ArraySort(Object array) {
		return mql5_arrayFunctions.ArraySort(array);
	}

	/**
	 * Conversion group, running through the StringFormat overloads. Character codes arrive as int,
	 * not as Java char.
	 */
	@Override
	public String CharToString(int char_code) {
		return mql5_conversionFunctions.CharToString(char_code);
	}

	/**
	 * Four overloads that add start, count and codepage in that order. Each calls the module
	 * overload with the same arguments, so no default start, count or codepage is set here.
	 */
	@Override
	public String CharArrayToString(int[] array) {
		return mql5_conversionFunctions.CharArrayToString(array);
	}

	@Override
	public String CharArrayToString(int[] array, int start) {
		return mql5_conversionFunctions.CharArrayToString(array, start);
	}

	@Override
	public String CharArrayToString(int[] array, int start, int count) {
		return mql5_conversionFunctions.CharArrayToString(array, start, count);
	}

	@Override
	public String CharArrayToString(int[] array, int start, int count, int codepage) {
		return mql5_conversionFunctions.CharArrayToString(array, start, count, codepage);
	}

	/**
	 * Colours are int here, while StringToColor returns java.awt.Color, so the conversions in this
	 * group do not share one colour type.
	 */
	@Override
	public int ColorToARGB(int clr) {
		return mql5_conversionFunctions.ColorToARGB(clr);
	}

	@Override
	public int ColorToARGB(int clr, int alpha) {
		return mql5_conversionFunctions.ColorToARGB(clr, alpha);
	}

	/**
	 * The overload with the color_name flag is declared before the one-argument form; both go to
	 * their matching module overloads.
	 */
	@Override
	public String ColorToString(int color_value, boolean color_name) {
		return mql5_conversionFunctions.ColorToString(color_value, color_name);
	}

	@Override
	public String ColorToString(int color_value) {
		return mql5_conversionFunctions.ColorToString(color_value);
	}

	/**
	 * The one-argument form leaves the digit count to the module; it does not use the cached
	 * _Digits.
	 */
	@Override
	public String DoubleToString(double value) {
		return mql5_conversionFunctions.DoubleToString(value);
	}

	@Override
	public String DoubleToString(double value, int digits) {
		return mql5_conversionFunctions.DoubleToString(value, digits);
	}

	/**
	 * Enumeration values arrive as plain int, so the module sees only a number.
	 */
	@Override
	public String EnumToString(int value) {
		return mql5_conversionFunctions.EnumToString(value);
	}

	/**
	 * Three overloads; fill_symbol is an int code, not a Java char.
	 */
	@Override
	public String IntegerToString(int value) {
		return mql5_conversionFunctions.IntegerToString(value);
	}

	@Override
	public String IntegerToString(int value, int str_len) {
		return mql5_conversionFunctions.IntegerToString(value, str_len);
	}

	@Override
	public String IntegerToString(int value, int str_len, int fill_symbol) {
		return mql5_conversionFunctions.IntegerToString(value, str_len, fill_symbol);
	}

	@Override
	public String ShortToString(int value) {
		return mql5_conversionFunctions.ShortToString(value);
	}

	/**
	 * Its overloads add start and then count. There is no codepage form, unlike CharArrayToString.
	 */
	@Override
	public String ShortArrayToString(int[] array) {
		return mql5_conversionFunctions.ShortArrayToString(array);
	}

	@Override
	public String ShortArrayToString(int[] array, int start) {
		return mql5_conversionFunctions.ShortArrayToString(array, start);
	}

	@Override
	public String ShortArrayToString(int[] array, int start, int count) {
		return mql5_conversionFunctions.ShortArrayToString(array, start, count);
	}

	/**
	 * Takes the TimeWrapperMql time type used across this class; mode in the second overload is an
	 * int passed on unread.
	 */
	@Override
	public String TimeToString(TimeWrapperMql value) {
		return mql5_conversionFunctions.TimeToString(value);
	}

	@Override
	public String TimeToString(TimeWrapperMql value, int mode) {
		return mql5_conversionFunctions.TimeToString(value, mode);
	}

	/**
	 * digits is passed as given. Callers can pass _Digits, which holds the value cached at the
	 * last updateFields call.
	 */
	@Override
	public double NormalizeDouble(double value, int digits) {
		return mql5_conversionFunctions.NormalizeDouble(value, digits);
	}

	/**
	 * Only the full five-argument form exists. The int[] array is the caller's own reference, so
	 * characters the module writes into it land there directly.
	 */
	@Override
	public int StringToCharArray(String text_string, int[] array, int start, int count, int codepage) {
		return mql5_conversionFunctions.StringToCharArray(text_string, array, start, count, codepage);
	}

	/**
	 * Returns a java.awt.Color rather than the int colours that ColorToARGB and ColorToString
	 * take.
	 */
	@Override
	public Color StringToColor(String color_string) {
		return mql5_conversionFunctions.StringToColor(color_string);
	}

	@Override
	public double StringToDouble(String value) {
		return mql5_conversionFunctions.StringToDouble(value);
	}

	/**
	 * Returns int, not long; what happens for text outside the int range is decided by the module.
	 */
	@Override
	public int StringToInteger(String value) {
		return mql5_conversionFunctions.StringToInteger(value);
	}

	/**
	 * Three overloads that add start and count; the caller's array reference is passed, so the
	 * module writes into that array.
	 */
	@Override
	public int StringToShortArray(String text_string, int[] array) {
		return mql5_conversionFunctions.StringToShortArray(text_string, array);
	}

	@Override
	public int StringToShortArray(String text_string, int[] array, int start) {
		return mql5_conversionFunctions.StringToShortArray(text_string, array, start);
	}

	@Override
	public int StringToShortArray(String text_string, int[] array, int start, int count) {
		return mql5_conversionFunctions.StringToShortArray(text_string, array, start, count);
	}

	/**
	 * Produces a TimeWrapperMql. StrToTimeStatic at the end of this class is a separate static
	 * path through ConversionUtils that takes a time zone and returns int.
	 */
	@Override
	public TimeWrapperMql StringToTime(String value) {
		return mql5_conversionFunctions.StringToTime(value);
	}

	/**
	 * StringFormat has fixed-arity overloads for one to nine objects instead of varargs, declared
	 * here from nine down to one. The compiler picks one by argument count, so StringFormat("%d
	 * %d", 1, 2) binds to the two-object form, and a call with ten arguments matches no overload.
	 */
	@Override
	public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4,
			Object object5, Object object6, Object object7, Object object8, Object object9) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2, object3, object4, object5, object6, object7, object8, object9);
	}

	/**
	 * Eight-object form; like every StringFormat overload here, it declares the JFException the
	 * module may throw.
	 */
	@Override
	public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4,
			Object object5, Object object6, Object object7, Object object8) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2, object3, object4, object5, object6, object7, object8);
	}

	@Override
	public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4,
			Object object5, Object object6, Object object7) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2, object3, object4, object5, object6, object7);
	}

	@Override
	public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4,
			Object object5, Object object6) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2, object3, object4, object5, object6);
	}

	@Override
	public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4,
			Object object5) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2, object3, object4, object5);
	}

	/**
	 * Four-object form; its arguments keep the caller's order when they reach the module.
	 */
	@Override
	public String StringFormat(String format, Object object1, Object object2, Object object3, Object object4)
			throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2, object3, object4);
	}

	@Override
	public String StringFormat(String format, Object object1, Object object2, Object object3) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2, object3);
	}

	@Override
	public String StringFormat(String format, Object object1, Object object2) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1, object2);
	}

	/**
	 * One-object form, the last of the nine. A format string with no arguments has no matching
	 * overload here.
	 */
	@Override
	public String StringFormat(String format, Object object1) throws JFException {
		return mql5_conversionFunctions.StringFormat(format, object1);
	}

	/**
	 * Math group. Each method forwards to the math module, the only module built without the
	 * controller.
	 */
	@Override
	public double MathAbs(double value) {
		return mql5_mathFunctions.MathAbs(value);
	}

	@Override
	public double MathArccos(double value) {
		return mql5_mathFunctions.MathArccos(value);
	}

	@Override
	public double MathArcsin(double value) {
		return mql5_mathFunctions.MathArcsin(value);
	}

	@Override
	public double MathArctan(double value) {
		return mql5_mathFunctions.MathArctan(value);
	}

	@Override
	public double MathCeil(double value) {
		return mql5_mathFunctions.MathCeil(value);
	}

	@Override
	public double MathCos(double value) {
		return mql5_mathFunctions.MathCos(value);
	}

	@Override
	public double MathExp(double value) {
		return mql5_mathFunctions.MathExp(value);
	}

	@Override
	public double MathFloor(double value) {
		return mql5_mathFunctions.MathFloor(value);
	}

	@Override
	public double MathLog(double value) {
		return mql5_mathFunctions.MathLog(value);
	}

	@Override
	public double MathLog10(double value) {
		return mql5_mathFunctions.MathLog10(value);
	}

	@Override
	public double MathMax(double value1, double value2) {
		return mql5_mathFunctions.MathMax(value1, value2);
	}

	@Override
	public double MathMin(double value1, double value2) {
		return mql5_mathFunctions.MathMin(value1, value2);
	}

	/**
	 * fmax and fmin are separate module methods from MathMax and MathMin; this class does not
	 * route one pair through the other.
	 */
	@Override
	public double fmax(double value1, double value2) {
		return mql5_mathFunctions.fmax(value1, value2);
	}

	@Override
	public double fmin(double value1, double value2) {
		return mql5_mathFunctions.fmin(value1, value2);
	}

	@Override
	public double MathMod(double value1, double value2) {
		return mql5_mathFunctions.MathMod(value1, value2);
	}

	@Override
	public double MathPow(double base, double exponent) {
		return mql5_mathFunctions.MathPow(base, exponent);
	}

	/**
	 * Returns int. Any random state lives in the math module, the same instance that MathSrand
	 * below seeds.
	 */
	@Override
	public int MathRand() {
		return mql5_mathFunctions.MathRand();
	}

	/**
	 * Returns int rather than double, so the narrowing from the double argument happens in the
	 * module.
	 */
	@Override
	public int MathRound(double value) {
		return mql5_mathFunctions.MathRound(value);
	}

	@Override
	public double MathSin(double value) {
		return mql5_mathFunctions.MathSin(value);
	}

	@Override
	public double MathSqrt(double value) {
		return mql5_mathFunctions.MathSqrt(value);
	}

	/**
	 * Seeds the single math module instance shared by every call on this connector, so later
	 * MathRand results come from that one object.
	 */
	@Override
	public void MathSrand(int seed) {
		mql5_mathFunctions.MathSrand(seed);
	}

	@Override
	public double MathTan(double value) {
		return mql5_mathFunctions.MathTan(value);
	}

	/**
	 * The double is handed on unchanged, NaN and infinities included, for the module to classify.
	 */
	@Override
	public boolean MathIsValidNumber(double number) {
		return mql5_mathFunctions.MathIsValidNumber(number);
	}

	/**
	 * String group. Methods that change a string take a ReferenceString holder, because Java
	 * strings are immutable and a new value can only come back through the holder; read-only ones
	 * take a plain String.
	 */
	@Override
	public boolean StringAdd(ReferenceString string_var, String add_string) {
		return mql5_stringFunctions.StringAdd(string_var, add_string);
	}

	@Override
	public int StringBufferLen(String string_var) {
		return mql5_stringFunctions.StringBufferLen(string_var);
	}

	/**
	 * The two-argument form supplies no case_sensitive default here; the module's two-argument
	 * overload decides.
	 */
	@Override
	public int StringCompare(String string1, String string2) {
		return mql5_stringFunctions.StringCompare(string1, string2);
	}

	@Override
	public int StringCompare(String string1, String string2, boolean case_sensitive) {
		return mql5_stringFunctions.StringCompare(string1, string2, case_sensitive);
	}

	/**
	 * The holder and the varargs array are both forwarded as they are; the int result is the
	 * module's.
	 */
	@Override
	public int StringConcatenate(ReferenceString string_var, Object... args) {
		return mql5_stringFunctions.StringConcatenate(string_var, args);
	}

	/**
	 * Takes a Java char, unlike the int character codes used by the conversion group.
	 */
	@Override
	public boolean StringFill(ReferenceString string_var, char character) {
		return mql5_stringFunctions.StringFill(string_var, character);
	}

	/**
	 * Without start, the module's two-argument form runs; no start of 0 is supplied here.
	 */
	@Override
	public int StringFind(String text_object, String matched_text_object) {
		return mql5_stringFunctions.StringFind(text_object, matched_text_object);
	}

	@Override
	public int StringFind(String text_object, String matched_text_object, int start) {
		return mql5_stringFunctions.StringFind(text_object, matched_text_object, start);
	}

	/**
	 * Returns a Java char; pos is not range-checked at this layer.
	 */
	@Override
	public char StringGetCharacter(String string_value, int pos) {
		return mql5_stringFunctions.StringGetCharacter(string_value, pos);
	}

	/**
	 * Three overloads that add new_len and then character; each reaches the module overload of the
	 * same shape.
	 */
	@Override
	public boolean StringInit(ReferenceString string_var) {
		return mql5_stringFunctions.StringInit(string_var);
	}

	@Override
	public boolean StringInit(ReferenceString string_var, int new_len) {
		return mql5_stringFunctions.StringInit(string_var, new_len);
	}

	@Override
	public boolean StringInit(ReferenceString string_var, int new_len, char character) {
		return mql5_stringFunctions.StringInit(string_var, new_len, character);
	}

	@Override
	public int StringLen(String text_object) {
		return mql5_stringFunctions.StringLen(text_object);
	}

	/**
	 * Changes the holder's string through the module and returns the module's int count unchanged.
	 */
	@Override
	public int StringReplace(ReferenceString str, String find, String replacement) {
		return mql5_stringFunctions.StringReplace(str, find, replacement);
	}

	@Override
	public boolean StringSetCharacter(ReferenceString string_var, int pos, char character) {
		return mql5_stringFunctions.StringSetCharacter(string_var, pos, character);
	}

	/**
	 * separator is a single char, and the parts go into the ReferenceArray holder the caller
	 * supplies.
	 */
	@Override
	public int StringSplit(String string_value, char separator, ReferenceArray result) {
		return mql5_stringFunctions.StringSplit(string_value, separator, result);
	}

	/**
	 * Without length, the module's two-argument form runs; no length is computed here.
	 */
	@Override
	public String StringSubstr(String text, int start) {
		return mql5_stringFunctions.StringSubstr(text, start);
	}

	@Override
	public String StringSubstr(String text, int start, int length) {
		return mql5_stringFunctions.StringSubstr(text, start, length);
	}

	/**
	 * Like StringToUpper, changes the text inside the holder and returns a boolean from the
	 * module.
	 */
	@Override
	public boolean StringToLower(ReferenceString string_var) {
		return mql5_stringFunctions.StringToLower(string_var);
	}

	@Override
	public boolean StringToUpper(ReferenceString string_var) {
		return mql5_stringFunctions.StringToUpper(string_var);
	}

	/**
	 * Returns an int from the module, unlike the boolean returned by the case conversions.
	 */
	@Override
	public int StringTrimLeft(ReferenceString string_var) {
		return mql5_stringFunctions.StringTrimLeft(string_var);
	}

	@Override
	public int StringTrimRight(ReferenceString string_var) {
		return mql5_stringFunctions.StringTrimRight(string_var);
	}

	/**
	 * Time group. The no-argument and MqlDateTime overloads both return a TimeWrapperMql. The
	 * struct argument is the caller's own object, so anything the module sets on it is visible
	 * afterwards.
	 */
	@Override
	public TimeWrapperMql TimeCurrent() throws JFException {
		return mql5_dateAndTime.TimeCurrent();
	}

	@Override
	public TimeWrapperMql TimeCurrent(MqlDateTime dt_struct) throws JFException {
		return mql5_dateAndTime.TimeCurrent(dt_struct);
	}

	/**
	 * Same two-form shape as TimeCurrent, and likewise declares JFException.
	 */
	@Override
	public TimeWrapperMql TimeTradeServer() throws JFException {
		return mql5_dateAndTime.TimeTradeServer();
	}

	@Override
	public TimeWrapperMql TimeTradeServer(MqlDateTime dt_struct) throws JFException {
		return mql5_dateAndTime.TimeTradeServer(dt_struct);
	}

	@Override
	public TimeWrapperMql TimeLocal() throws JFException {
		return mql5_dateAndTime.TimeLocal();
	}

	@Override
	public TimeWrapperMql TimeLocal(MqlDateTime dt_struct) throws JFException {
		return mql5_dateAndTime.TimeLocal(dt_struct);
	}

	/**
	 * Also follows the two-form pattern, with each form forwarding to the matching module method.
	 */
	@Override
	public TimeWrapperMql TimeGMT() throws JFException {
		return mql5_dateAndTime.TimeGMT();
	}

	@Override
	public TimeWrapperMql TimeGMT(MqlDateTime dt_struct) throws JFException {
		return mql5_dateAndTime.TimeGMT(dt_struct);
	}

	/**
	 * Unlike TimeGMTOffset and the time queries above, declares no JFException.
	 */
	@Override
	public int TimeDaylightSavings() {
		return mql5_dateAndTime.TimeDaylightSavings();
	}

	@Override
	public int TimeGMTOffset() throws JFException {
		return mql5_dateAndTime.TimeGMTOffset();
	}

	/**
	 * dt_struct is written into by the module rather than returned; the method itself is void.
	 */
	@Override
	public void TimeToStruct(TimeWrapperMql dt, MqlDateTime dt_struct) {
		mql5_dateAndTime.TimeToStruct(dt, dt_struct);
	}

	/**
	 * Works in the opposite direction to TimeToStruct: reads the caller's struct and returns a
	 * TimeWrapperMql from the module.
	 */
	@Override
	public TimeWrapperMql StructToTime(MqlDateTime dt_struct) {
		return mql5_dateAndTime.StructToTime(dt_struct);
	}

	/**
	 * Account group. Property ids are int codes passed straight to the account module, and each of
	 * the three getters declares JFException.
	 */
	@Override
	public double AccountInfoDouble(int property_id) throws JFException {
		return mql5_AccountInformation.AccountInfoDouble(property_id);
	}

	/**
	 * Returns long, so integer account properties wider than int are not narrowed at this layer.
	 */
	@Override
	public long AccountInfoInteger(int property_id) throws JFException {
		return mql5_AccountInformation.AccountInfoInteger(property_id);
	}

	@Override
	public String AccountInfoString(int property_id) throws JFException {
		return mql5_AccountInformation.AccountInfoString(property_id);
	}

	/**
	 * Checkup group. Reads go to mql5_checkup, the module that also received the wrapped
	 * connector's account information. ResetLastError, by contrast, goes to the common-functions
	 * module.
	 */
	@Override
	public int GetLastError() {
		return mql5_checkup.GetLastError();
	}

	/**
	 * A live query. _StopFlag holds the value from the last updateFields call and can differ from
	 * what this returns between ticks.
	 */
	@Override
	public boolean IsStopped() {
		return mql5_checkup.IsStopped();
	}

	/**
	 * Asked of the checkup module on every call, so the result reflects that module's state at the
	 * time of the call.
	 */
	@Override
	public int UninitializeReason() {
		return mql5_checkup.UninitializeReason();
	}

	/**
	 * Returns int and declares no exception, whereas TerminalInfoString declares JFException.
	 */
	@Override
	public int TerminalInfoInteger(int property_id) {
		return mql5_checkup.TerminalInfoInteger(property_id);
	}

	@Override
	public String TerminalInfoString(int property_id) throws JFException {
		return mql5_checkup.TerminalInfoString(property_id);
	}

	/**
	 * MQLInfoInteger/String and MQL5InfoInteger/String further down are separate module methods
	 * with the same parameter shape; this class does not alias one to the other.
	 */
	@Override
	public int MQLInfoInteger(int property_id) {
		return mql5_checkup.MQLInfoInteger(property_id);
	}

	@Override
	public String MQLInfoString(int property_id) {
		return mql5_checkup.MQLInfoString(property_id);
	}

	/**
	 * Returns the platform Instrument object, whereas Symbol returns a String from the same
	 * module.
	 */
	@Override
	public Instrument Instrument() {
		return mql5_checkup.Instrument();
	}

	/**
	 * Read on every call; _Symbol keeps the value from the last updateFields.
	 */
	@Override
	public String Symbol() {
		return mql5_checkup.Symbol();
	}

	/**
	 * The int period code; updateFields copies it into both _Period and PERIOD_CURRENT.
	 */
	@Override
	public int Period() {
		return mql5_checkup.Period();
	}

	/**
	 * The source of _Digits. Before the first tick the cached field is 0, whatever this returns.
	 */
	@Override
	public int Digits() {
		return mql5_checkup.Digits();
	}

	/**
	 * The source of _Point, which updateFields caches; the cached field is 0.0 until the first
	 * tick.
	 */
	@Override
	public double Point() {
		return mql5_checkup.Point();
	}

	@Override
	public int MQL5InfoInteger(int property_id) {
		return mql5_checkup.MQL5InfoInteger(property_id);
	}

	@Override
	public String MQL5InfoString(int property_id) {
		return mql5_checkup.MQL5InfoString(property_id);
	}

	/**
	 * Market-info group. Symbols are addressed by Instrument objects, except in SymbolName, which
	 * returns a String by position.
	 */
	@Override
	public int SymbolsTotal(boolean selected) {
		return mql5_marketInfo.SymbolsTotal(selected);
	}

	@Override
	public String SymbolName(int pos, boolean selected) {
		return mql5_marketInfo.SymbolName(pos, selected);
	}

	@Override
	public boolean SymbolSelect(Instrument name, boolean select) {
		return mql5_marketInfo.SymbolSelect(name, select);
	}

	@Override
	public boolean SymbolIsSynchronized(Instrument name) {
		return mql5_marketInfo.SymbolIsSynchronized(name);
	}

	/**
	 * Each type has two shapes: one returns the value, and the other writes it into a Reference
	 * holder and returns a boolean. Both declare JFException and go to the matching module
	 * overloads.
	 */
	@Override
	public double SymbolInfoDouble(Instrument name, int prop_id) throws JFException {
		return mql5_marketInfo.SymbolInfoDouble(name, prop_id);
	}

	@Override
	public boolean SymbolInfoDouble(Instrument name, int prop_id, ReferenceDouble double_var) throws JFException {
		return mql5_marketInfo.SymbolInfoDouble(name, prop_id, double_var);
	}

	@Override
	public long SymbolInfoInteger(Instrument name, int prop_id) throws JFException {
		return mql5_marketInfo.SymbolInfoInteger(name, prop_id);
	}

	@Override
	public boolean SymbolInfoInteger(Instrument name, int prop_id, ReferenceLong long_var) throws JFException {
		return mql5_marketInfo.SymbolInfoInteger(name, prop_id, long_var);
	}

	@Override
	public String SymbolInfoString(Instrument name, int prop_id) throws JFException {
		return mql5_marketInfo.SymbolInfoString(name, prop_id);
	}

	@Override
	public boolean SymbolInfoString(Instrument name, int prop_id, ReferenceString string_var) throws JFException {
		return mql5_marketInfo.SymbolInfoString(name, prop_id, string_var);
	}

	/**
	 * The MqlTick is the caller's object, so whatever the module writes into it is what the caller
	 * reads; the boolean is the module's.
	 */
	@Override
	public boolean SymbolInfoTick(Instrument symbol, MqlTick tick) {
		return mql5_marketInfo.SymbolInfoTick(symbol, tick);
	}

	/**
	 * from and to are ReferenceDatetimeObject holders for the module to fill; day_of_week and
	 * session_index are passed unchecked.
	 */
	@Override
	public boolean SymbolInfoSessionQuote(Instrument name, int day_of_week, int session_index,
			ReferenceDatetimeObject from, ReferenceDatetimeObject to) {
		return mql5_marketInfo.SymbolInfoSessionQuote(name, day_of_week, session_index, from, to);
	}

	@Override
	public boolean SymbolInfoSessionTrade(Instrument name, int day_of_week, int session_index,
			ReferenceDatetimeObject from, ReferenceDatetimeObject to) {
		return mql5_marketInfo.SymbolInfoSessionTrade(name, day_of_week, session_index, from, to);
	}

	/**
	 * MarketBookAdd, MarketBookRelease, MarketBookGet and isSubscribed all reach the same
	 * market-info instance, so any subscription state kept between them lives there.
	 */
	@Override
	public boolean MarketBookAdd(Instrument symbol) {
		return mql5_marketInfo.MarketBookAdd(symbol);
	}

	@Override
	public boolean MarketBookRelease(Instrument symbol) {
		return mql5_marketInfo.MarketBookRelease(symbol);
	}

	/**
	 * Book entries come back through the ReferenceArray holder, not through the boolean result.
	 */
	@Override
	public boolean MarketBookGet(Instrument symbol, ReferenceArray refBook) {
		return mql5_marketInfo.MarketBookGet(symbol, refBook);
	}

	@Override
	public boolean isSubscribed(Instrument instrument) {
		return mql5_marketInfo.isSubscribed(instrument);
	}

	/**
	 * Timeseries group. symbol and period are platform Instrument and Period objects. This
	 * overload returns long; the next writes into a generic Reference holder.
	 */
	@Override
	public long SeriesInfoInteger(Instrument symbol, Period period, int prop_id) {
		return mql5_timeseries.SeriesInfoInteger(symbol, period, prop_id);
	}

	@Override
	public boolean SeriesInfoInteger(Instrument symbol, Period period, int prop_id, Reference reference) {
		return mql5_timeseries.SeriesInfoInteger(symbol, period, prop_id, reference);
	}

	/**
	 * Declares no JFException, unlike the Copy functions below.
	 */
	@Override
	public int Bars(Instrument symbol, Period period) {
		return mql5_timeseries.Bars(symbol, period);
	}

	/**
	 * Takes an indicator handle but is routed to the timeseries module, not to
	 * mql5_technicalIndicators.
	 */
	@Override
	public int BarsCalculated(int indicator_handle) {
		return mql5_timeseries.BarsCalculated(indicator_handle);
	}

	/**
	 * Each Copy function has three overloads: by start position and count, by start time and
	 * count, and by start and stop time. All of them write into the ReferenceArray holder and
	 * return the module's int.
	 */
	@Override
	public int CopyRates(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyRates(symbol, period, start_pos, count, array);
	}

	/**
	 * Anchored at a TimeWrapperMql instead of a position; count is still an int.
	 */
	@Override
	public int CopyRates(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyRates(symbol, period, start_time, count, array);
	}

	/**
	 * Range form. Both ends are times, so no count is passed and the number of items is left to
	 * the module.
	 */
	@Override
	public int CopyRates(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyRates(symbol, period, start_time, stop_time, array);
	}

	/**
	 * The same three-overload pattern as CopyRates, with the same JFException pass-through.
	 */
	@Override
	public int CopyTime(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyTime(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopyTime(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyTime(symbol, period, start_time, count, array);
	}

	@Override
	public int CopyTime(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyTime(symbol, period, start_time, stop_time, array);
	}

	/**
	 * Position, time-and-count and time-range forms again, each going to the module overload of
	 * the same shape.
	 */
	@Override
	public int CopyOpen(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyOpen(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopyOpen(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyOpen(symbol, period, start_time, count, array);
	}

	@Override
	public int CopyOpen(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyOpen(symbol, period, start_time, stop_time, array);
	}

	/**
	 * Same pattern; the holder, not the return value, carries the copied data back.
	 */
	@Override
	public int CopyHigh(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyHigh(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopyHigh(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyHigh(symbol, period, start_time, count, array);
	}

	@Override
	public int CopyHigh(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyHigh(symbol, period, start_time, stop_time, array);
	}

	/**
	 * Same pattern; start_pos and count are not validated at this layer.
	 */
	@Override
	public int CopyLow(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyLow(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopyLow(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyLow(symbol, period, start_time, count, array);
	}

	@Override
	public int CopyLow(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyLow(symbol, period, start_time, stop_time, array);
	}

	/**
	 * Same three forms; each one declares JFException from the module.
	 */
	@Override
	public int CopyClose(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyClose(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopyClose(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyClose(symbol, period, start_time, count, array);
	}

	@Override
	public int CopyClose(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyClose(symbol, period, start_time, stop_time, array);
	}

	/**
	 * Volume copies follow the same pattern and argument order as the price copies.
	 */
	@Override
	public int CopyTickVolume(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyTickVolume(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopyTickVolume(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyTickVolume(symbol, period, start_time, count, array);
	}

	@Override
	public int CopyTickVolume(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyTickVolume(symbol, period, start_time, stop_time, array);
	}

	/**
	 * Same pattern as CopyTickVolume, but a separate module method.
	 */
	@Override
	public int CopyRealVolume(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopyRealVolume(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopyRealVolume(Instrument symbol, Period period, TimeWrapperMql start_time, int count,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyRealVolume(symbol, period, start_time, count, array);
	}

	@Override
	public int CopyRealVolume(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopyRealVolume(symbol, period, start_time, stop_time, array);
	}

	/**
	 * The last Copy family, again with the position, time-and-count and time-range forms.
	 */
	@Override
	public int CopySpread(Instrument symbol, Period period, int start_pos, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopySpread(symbol, period, start_pos, count, array);
	}

	@Override
	public int CopySpread(Instrument symbol, Period period, TimeWrapperMql start_time, int count, ReferenceArray array)
			throws JFException {
		return mql5_timeseries.CopySpread(symbol, period, start_time, count, array);
	}

	@Override
	public int CopySpread(Instrument symbol, Period period, TimeWrapperMql start_time, TimeWrapperMql stop_time,
			ReferenceArray array) throws JFException {
		return mql5_timeseries.CopySpread(symbol, period, start_time, stop_time, array);
	}

	/**
	 * Chart group. Chart ids are long, and file names pass through unchanged to the chart module.
	 */
	@Override
	public boolean ChartApplyTemplate(long chart_id, String filename) {
		return mql5_chartOperations.ChartApplyTemplate(chart_id, filename);
	}

	@Override
	public boolean ChartSaveTemplate(long chart_id, String filename) {
		return mql5_chartOperations.ChartSaveTemplate(chart_id, filename);
	}

	/**
	 * The no-argument form goes to the module's own no-argument method; it does not look up
	 * ChartID() here.
	 */
	@Override
	public int ChartWindowFind() {
		return mql5_chartOperations.ChartWindowFind();
	}

	@Override
	public int ChartWindowFind(long chart_id, String indicator_shortname) {
		return mql5_chartOperations.ChartWindowFind(chart_id, indicator_shortname);
	}

	/**
	 * x and y are ReferenceInteger holders for the module to fill; the boolean comes from the
	 * module.
	 */
	@Override
	public boolean ChartTimePriceToXY(long chart_id, int sub_window, TimeWrapperMql time, double price,
			ReferenceInteger x, ReferenceInteger y) {
		return mql5_chartOperations.ChartTimePriceToXY(chart_id, sub_window, time, price, x, y);
	}

	/**
	 * sub_window and price come back through holders, while time is passed as the caller's own
	 * TimeWrapperMql object.
	 */
	@Override
	public boolean ChartXYToTimePrice(long chart_id, int x, int y, ReferenceInteger sub_window, TimeWrapperMql time,
			ReferenceDouble price) {
		return mql5_chartOperations.ChartXYToTimePrice(chart_id, x, y, sub_window, time, price);
	}

	/**
	 * Returns a long, the same type every chart_id parameter in this group uses.
	 */
	@Override
	public long ChartOpen(Instrument symbol, Period period) {
		return mql5_chartOperations.ChartOpen(symbol, period);
	}

	@Override
	public long ChartFirst() {
		return mql5_chartOperations.ChartFirst();
	}

	/**
	 * ChartFirst and ChartNext both return long ids from the module; ChartNext takes the current
	 * id as its input.
	 */
	@Override
	public long ChartNext(long chart_id) {
		return mql5_chartOperations.ChartNext(chart_id);
	}

	/**
	 * Two overloads, with and without an id; the form without an id is not turned into a ChartID()
	 * lookup here.
	 */
	@Override
	public boolean ChartClose() {
		return mql5_chartOperations.ChartClose();
	}

	@Override
	public boolean ChartClose(long chart_id) {
		return mql5_chartOperations.ChartClose(chart_id);
	}

	/**
	 * Returns an Instrument, matching the Instrument-based symbol parameters elsewhere in this
	 * class.
	 */
	@Override
	public Instrument ChartSymbol() {
		return mql5_chartOperations.ChartSymbol();
	}

	@Override
	public Instrument ChartSymbol(long chart_id) {
		return mql5_chartOperations.ChartSymbol(chart_id);
	}

	/**
	 * Returns a Period object, not the int code that Period() gives.
	 */
	@Override
	public Period ChartPeriod() {
		return mql5_chartOperations.ChartPeriod();
	}

	@Override
	public Period ChartPeriod(long chart_id) {
		return mql5_chartOperations.ChartPeriod(chart_id);
	}

	@Override
	public void ChartRedraw() {
		mql5_chartOperations.ChartRedraw();
	}

	@Override
	public void ChartRedraw(long chart_id) {
		mql5_chartOperations.ChartRedraw(chart_id);
	}

	/**
	 * Setters return the module's boolean; prop_id is an int code that only the module interprets.
	 */
	@Override
	public boolean ChartSetDouble(long chart_id, int prop_id, double value) {
		return mql5_chartOperations.ChartSetDouble(chart_id, prop_id, value);
	}

	/**
	 * value is a long, wider than the int values taken by the plot-index setters.
	 */
	@Override
	public boolean ChartSetInteger(long chart_id, int prop_id, long value) {
		return mql5_chartOperations.ChartSetInteger(chart_id, prop_id, value);
	}

	@Override
	public boolean ChartSetString(long chart_id, int prop_id, String str_value) {
		return mql5_chartOperations.ChartSetString(chart_id, prop_id, str_value);
	}

	/**
	 * Three overloads: without sub_window, with it, and with a holder for the result, the last
	 * returning a boolean instead.
	 */
	@Override
	public double ChartGetDouble(long chart_id, int prop_id) {
		return mql5_chartOperations.ChartGetDouble(chart_id, prop_id);
	}

	@Override
	public double ChartGetDouble(long chart_id, int prop_id, int sub_window) {
		return mql5_chartOperations.ChartGetDouble(chart_id, prop_id, sub_window);
	}

	@Override
	public boolean ChartGetDouble(long chart_id, int prop_id, int sub_window, ReferenceDouble double_var) {
		return mql5_chartOperations.ChartGetDouble(chart_id, prop_id, sub_window, double_var);
	}

	/**
	 * The same three shapes as ChartGetDouble, returning long or filling a ReferenceLong.
	 */
	@Override
	public long ChartGetInteger(long chart_id, int prop_id) {
		return mql5_chartOperations.ChartGetInteger(chart_id, prop_id);
	}

	@Override
	public long ChartGetInteger(long chart_id, int prop_id, int sub_window) {
		return mql5_chartOperations.ChartGetInteger(chart_id, prop_id, sub_window);
	}

	@Override
	public boolean ChartGetInteger(long chart_id, int prop_id, int sub_window, ReferenceLong long_var) {
		return mql5_chartOperations.ChartGetInteger(chart_id, prop_id, sub_window, long_var);
	}

	/**
	 * Only two shapes; there is no sub_window variant for strings.
	 */
	@Override
	public String ChartGetString(long chart_id, int prop_id) {
		return mql5_chartOperations.ChartGetString(chart_id, prop_id);
	}

	@Override
	public boolean ChartGetString(long chart_id, int prop_id, ReferenceString string_var) {
		return mql5_chartOperations.ChartGetString(chart_id, prop_id, string_var);
	}

	/**
	 * shift is optional; the shorter overload calls the module's two-argument form.
	 */
	@Override
	public boolean ChartNavigate(long chart_id, int position) {
		return mql5_chartOperations.ChartNavigate(chart_id, position);
	}

	@Override
	public boolean ChartNavigate(long chart_id, int position, int shift) {
		return mql5_chartOperations.ChartNavigate(chart_id, position, shift);
	}

	/**
	 * Asked of the chart module on every call; this class caches no chart id.
	 */
	@Override
	public long ChartID() {
		return mql5_chartOperations.ChartID();
	}

	/**
	 * Adds an indicator by handle, while ChartIndicatorDelete and ChartIndicatorGet work by short
	 * name; all three go to the chart module.
	 */
	@Override
	public boolean ChartIndicatorAdd(long chart_id, int sub_window, int indicator_handle) {
		return mql5_chartOperations.ChartIndicatorAdd(chart_id, sub_window, indicator_handle);
	}

	@Override
	public boolean ChartIndicatorDelete(long chart_id, int sub_window, String indicator_shortname) {
		return mql5_chartOperations.ChartIndicatorDelete(chart_id, sub_window, indicator_shortname);
	}

	@Override
	public int ChartIndicatorGet(long chart_id, int sub_window, String indicator_shortname) {
		return mql5_chartOperations.ChartIndicatorGet(chart_id, sub_window, indicator_shortname);
	}

	/**
	 * index and sub_window are passed unchecked, so range handling is the module's.
	 */
	@Override
	public String ChartIndicatorName(long chart_id, int sub_window, int index) {
		return mql5_chartOperations.ChartIndicatorName(chart_id, sub_window, index);
	}

	@Override
	public int ChartIndicatorsTotal(long chart_id, int sub_window) {
		return mql5_chartOperations.ChartIndicatorsTotal(chart_id, sub_window);
	}

	/**
	 * The only OnDropped query that declares no JFException; the price, time, X and Y queries all
	 * do.
	 */
	@Override
	public int ChartWindowOnDropped() {
		return mql5_chartOperations.ChartWindowOnDropped();
	}

	@Override
	public double ChartPriceOnDropped() throws JFException {
		return mql5_chartOperations.ChartPriceOnDropped();
	}

	@Override
	public TimeWrapperMql ChartTimeOnDropped() throws JFException {
		return mql5_chartOperations.ChartTimeOnDropped();
	}

	@Override
	public int ChartXOnDropped() throws JFException {
		return mql5_chartOperations.ChartXOnDropped();
	}

	@Override
	public int ChartYOnDropped() throws JFException {
		return mql5_chartOperations.ChartYOnDropped();
	}

	/**
	 * Takes Instrument and Period objects along with the chart id. Nothing here updates _Symbol or
	 * _Period, which change only in updateFields.
	 */
	@Override
	public boolean ChartSetSymbolPeriod(long chart_id, Instrument symbol, Period period) {
		return mql5_chartOperations.ChartSetSymbolPeriod(chart_id, symbol, period);
	}

	/**
	 * align_mode is optional; the four-argument form reaches the module's four-argument overload.
	 */
	@Override
	public boolean ChartScreenShot(long chart_id, String filename, int width, int height) {
		return mql5_chartOperations.ChartScreenShot(chart_id, filename, width, height);
	}

	@Override
	public boolean ChartScreenShot(long chart_id, String filename, int width, int height, int align_mode) {
		return mql5_chartOperations.ChartScreenShot(chart_id, filename, width, height, align_mode);
	}
	
	/**
	 * Trade group. Every method here uses mql5_tradeFunctions, which only initStrategyModules
	 * creates, so these calls require the strategy setup path.
	 */
	@Override
	public boolean OrderCalcMargin(int action, Instrument symbol, double volume, double price,
			ReferenceDouble margin) {
		return mql5_tradeFunctions.OrderCalcMargin(action, symbol, volume, price, margin);
	}

	/**
	 * The profit comes back through the ReferenceDouble. This and OrderCalcMargin, both
	 * PositionGetString forms and getCheckResult are the trade methods that declare no
	 * JFException.
	 */
	@Override
	public boolean OrderCalcProfit(int action, Instrument symbol, double volume, double price_open, double price_close,
			ReferenceDouble profit) {
		return mql5_tradeFunctions.OrderCalcProfit(action, symbol, volume, price_open, price_close, profit);
	}

	/**
	 * The result object is the caller's; getCheckResult below reads a check result from the same
	 * trade module.
	 */
	@Override
	public boolean OrderCheck(MqlTradeRequest request, MqlTradeCheckResult result) throws JFException {
		return mql5_tradeFunctions.OrderCheck(request, result);
	}

	/**
	 * Fills the caller's MqlTradeResult through the module and returns the module's boolean;
	 * JFException passes through.
	 */
	@Override
	public boolean OrderSend(MqlTradeRequest request, MqlTradeResult result) throws JFException {
		return mql5_tradeFunctions.OrderSend(request, result);
	}

	/**
	 * A separate module method from OrderSend with the same arguments; this layer adds no
	 * threading.
	 */
	@Override
	public boolean OrderSendAsync(MqlTradeRequest request, MqlTradeResult result) throws JFException {
		return mql5_tradeFunctions.OrderSendAsync(request, result);
	}

	/**
	 * PositionSelect and the PositionGet methods all reach the same trade-module instance, so any
	 * selection state between them is held there.
	 */
	@Override
	public int PositionsTotal() throws JFException {
		return mql5_tradeFunctions.PositionsTotal();
	}

	/**
	 * Returns a String by index, whereas PositionSelect takes an Instrument.
	 */
	@Override
	public String PositionGetSymbol(int index) throws JFException {
		return mql5_tradeFunctions.PositionGetSymbol(index);
	}

	@Override
	public boolean PositionSelect(Instrument symbol) throws JFException {
		return mql5_tradeFunctions.PositionSelect(symbol);
	}

	/**
	 * A value form and a holder form; both declare JFException.
	 */
	@Override
	public double PositionGetDouble(int property_id) throws JFException {
		return mql5_tradeFunctions.PositionGetDouble(property_id);
	}

	@Override
	public boolean PositionGetDouble(int property_id, ReferenceDouble double_var) throws JFException {
		return mql5_tradeFunctions.PositionGetDouble(property_id, double_var);
	}

	@Override
	public long PositionGetInteger(int property_id) throws JFException {
		return mql5_tradeFunctions.PositionGetInteger(property_id);
	}

	@Override
	public boolean PositionGetInteger(int property_id, ReferenceLong long_var) throws JFException {
		return mql5_tradeFunctions.PositionGetInteger(property_id, long_var);
	}

	/**
	 * Unlike the other PositionGet methods, neither string form declares JFException.
	 */
	@Override
	public String PositionGetString(int property_id) {
		return mql5_tradeFunctions.PositionGetString(property_id);
	}

	@Override
	public boolean PositionGetString(int property_id, ReferenceString string_var) {
		return mql5_tradeFunctions.PositionGetString(property_id, string_var);
	}

	/**
	 * Order queries follow the same pattern: OrderGetTicket by index, OrderSelect by long ticket,
	 * then the typed getters on the same module.
	 */
	@Override
	public int OrdersTotal() throws JFException {
		return mql5_tradeFunctions.OrdersTotal();
	}

	@Override
	public long OrderGetTicket(int index) throws JFException {
		return mql5_tradeFunctions.OrderGetTicket(index);
	}

	@Override
	public boolean OrderSelect(long ticket) throws JFException {
		return mql5_tradeFunctions.OrderSelect(ticket);
	}

	@Override
	public double OrderGetDouble(int property_id) throws JFException {
		return mql5_tradeFunctions.OrderGetDouble(property_id);
	}

	@Override
	public boolean OrderGetDouble(int property_id, ReferenceDouble double_var) throws JFException {
		return mql5_tradeFunctions.OrderGetDouble(property_id, double_var);
	}

	@Override
	public long OrderGetInteger(int property_id) throws JFException {
		return mql5_tradeFunctions.OrderGetInteger(property_id);
	}

	@Override
	public boolean OrderGetInteger(int property_id, ReferenceLong long_var) throws JFException {
		return mql5_tradeFunctions.OrderGetInteger(property_id, long_var);
	}

	@Override
	public String OrderGetString(int property_id) throws JFException {
		return mql5_tradeFunctions.OrderGetString(property_id);
	}

	@Override
	public boolean OrderGetString(int property_id, ReferenceString string_var) throws JFException {
		return mql5_tradeFunctions.OrderGetString(property_id, string_var);
	}

	/**
	 * from_date and to_date are plain long values, not TimeWrapperMql like the other times in this
	 * class; no conversion happens at this layer.
	 */
	@Override
	public boolean HistorySelect(long from_date, long to_date) throws JFException {
		return mql5_tradeFunctions.HistorySelect(from_date, to_date);
	}

	@Override
	public boolean HistorySelectByPosition(long position_id) throws JFException {
		return mql5_tradeFunctions.HistorySelectByPosition(position_id);
	}

	/**
	 * The history-order getters below take ticket_number explicitly in addition to property_id.
	 */
	@Override
	public boolean HistoryOrderSelect(long ticket) throws JFException {
		return mql5_tradeFunctions.HistoryOrderSelect(ticket);
	}

	@Override
	public int HistoryOrdersTotal() throws JFException {
		return mql5_tradeFunctions.HistoryOrdersTotal();
	}

	@Override
	public long HistoryOrderGetTicket(int index) throws JFException {
		return mql5_tradeFunctions.HistoryOrderGetTicket(index);
	}

	@Override
	public double HistoryOrderGetDouble(long ticket_number, int property_id) throws JFException {
		return mql5_tradeFunctions.HistoryOrderGetDouble(ticket_number, property_id);
	}

	@Override
	public boolean HistoryOrderGetDouble(long ticket_number, int property_id, ReferenceDouble double_var)
			throws JFException {
		return mql5_tradeFunctions.HistoryOrderGetDouble(ticket_number, property_id, double_var);
	}

	@Override
	public long HistoryOrderGetInteger(long ticket_number, int property_id) throws JFException {
		return mql5_tradeFunctions.HistoryOrderGetInteger(ticket_number, property_id);
	}

	@Override
	public boolean HistoryOrderGetInteger(long ticket_number, int property_id, ReferenceLong long_var)
			throws JFException {
		return mql5_tradeFunctions.HistoryOrderGetInteger(ticket_number, property_id, long_var);
	}

	@Override
	public String HistoryOrderGetString(long ticket_number, int property_id) throws JFException {
		return mql5_tradeFunctions.HistoryOrderGetString(ticket_number, property_id);
	}

	@Override
	public boolean HistoryOrderGetString(long ticket_number, int property_id, ReferenceString string_var)
			throws JFException {
		return mql5_tradeFunctions.HistoryOrderGetString(ticket_number, property_id, string_var);
	}

	/**
	 * Deal queries mirror the history-order ones and use the same trade module.
	 */
	@Override
	public boolean HistoryDealSelect(long ticket) throws JFException {
		return mql5_tradeFunctions.HistoryDealSelect(ticket);
	}

	@Override
	public int HistoryDealsTotal() throws JFException {
		return mql5_tradeFunctions.HistoryDealsTotal();
	}

	@Override
	public long HistoryDealGetTicket(int index) throws JFException {
		return mql5_tradeFunctions.HistoryDealGetTicket(index);
	}

	@Override
	public double HistoryDealGetDouble(long ticket_number, int property_id) throws JFException {
		return mql5_tradeFunctions.HistoryDealGetDouble(ticket_number, property_id);
	}

	@Override
	public boolean HistoryDealGetDouble(long ticket_number, int property_id, ReferenceDouble double_var)
			throws JFException {
		return mql5_tradeFunctions.HistoryDealGetDouble(ticket_number, property_id, double_var);
	}

	@Override
	public long HistoryDealGetInteger(long ticket_number, int property_id) throws JFException {
		return mql5_tradeFunctions.HistoryDealGetInteger(ticket_number, property_id);
	}

	@Override
	public boolean HistoryDealGetInteger(long ticket_number, int property_id, ReferenceLong long_var)
			throws JFException {
		return mql5_tradeFunctions.HistoryDealGetInteger(ticket_number, property_id, long_var);
	}

	@Override
	public String HistoryDealGetString(long ticket_number, int property_id) throws JFException {
		return mql5_tradeFunctions.HistoryDealGetString(ticket_number, property_id);
	}

	@Override
	public boolean HistoryDealGetString(long ticket_number, int property_id, ReferenceString string_var)
			throws JFException {
		return mql5_tradeFunctions.HistoryDealGetString(ticket_number, property_id, string_var);
	}
	
	/**
	 * Returns the module's check result object and declares no exception, unlike OrderCheck.
	 */
	@Override
	public MqlTradeCheckResult getCheckResult() {
		return mql5_tradeFunctions.getCheckResult();
	}
	
	/**
	 * Closes by Instrument and returns nothing, so a caller learns of failure only through
	 * JFException or through other module state.
	 */
	@Override
	public void PositionClose(Instrument instrument) throws JFException {
		mql5_tradeFunctions.PositionClose(instrument);
	}

	/**
	 * Global-variable group. Names are plain Strings, values are doubles and times are
	 * TimeWrapperMql; every call goes to the globalVariables module.
	 */
	@Override
	public boolean GlobalVariableCheck(String name) {
		return globalVariables.GlobalVariableCheck(name);
	}

	@Override
	public TimeWrapperMql GlobalVariableTime(String name) {
		return globalVariables.GlobalVariableTime(name);
	}

	@Override
	public boolean GlobalVariableDel(String name) {
		return globalVariables.GlobalVariableDel(name);
	}

	/**
	 * Two forms: return the value, or write it into a ReferenceDouble and return a boolean.
	 */
	@Override
	public double GlobalVariableGet(String name) {
		return globalVariables.GlobalVariableGet(name);
	}

	@Override
	public boolean GlobalVariableGet(String name, ReferenceDouble double_var) {
		return globalVariables.GlobalVariableGet(name, double_var);
	}

	@Override
	public String GlobalVariableName(int index) {
		return globalVariables.GlobalVariableName(index);
	}

	/**
	 * Returns a TimeWrapperMql from the module rather than a boolean.
	 */
	@Override
	public TimeWrapperMql GlobalVariableSet(String name, double value) {
		return globalVariables.GlobalVariableSet(name, value);
	}

	@Override
	public void GlobalVariablesFlush() {
		globalVariables.GlobalVariablesFlush();
	}

	@Override
	public boolean GlobalVariableTemp(String name) {
		return globalVariables.GlobalVariableTemp(name);
	}

	/**
	 * value and check_value are passed in that order. Both are double, so a swapped call would
	 * still compile.
	 */
	@Override
	public boolean GlobalVariableSetOnCondition(String name, double value, double check_value) {
		return globalVariables.GlobalVariableSetOnCondition(name, value, check_value);
	}

	/**
	 * Three overloads that add prefix_name and then limit_data; the no-argument form does not pass
	 * an empty prefix here.
	 */
	@Override
	public int GlobalVariablesDeleteAll() {
		return globalVariables.GlobalVariablesDeleteAll();
	}

	@Override
	public int GlobalVariablesDeleteAll(String prefix_name) {
		return globalVariables.GlobalVariablesDeleteAll(prefix_name);
	}

	@Override
	public int GlobalVariablesDeleteAll(String prefix_name, TimeWrapperMql limit_data) {
		return globalVariables.GlobalVariablesDeleteAll(prefix_name, limit_data);
	}

	@Override
	public int GlobalVariablesTotal() {
		return globalVariables.GlobalVariablesTotal();
	}

	/**
	 * File group. Search handles are long (FileFindFirst, FileFindNext, FileFindClose), while file
	 * handles from FileOpen onward are int.
	 */
	@Override
	public long FileFindFirst(String file_filter, ReferenceString returned_filename) {
		return mql5_fileFunctions.FileFindFirst(file_filter, returned_filename);
	}

	/**
	 * common_flag is an int here but a boolean common_folder in one FileGetInteger overload; each
	 * is passed as typed.
	 */
	@Override
	public long FileFindFirst(String file_filter, ReferenceString returned_filename, int common_flag) {
		return mql5_fileFunctions.FileFindFirst(file_filter, returned_filename, common_flag);
	}

	@Override
	public boolean FileFindNext(long search_handle, ReferenceString returned_filename) {
		return mql5_fileFunctions.FileFindNext(search_handle, returned_filename);
	}

	@Override
	public void FileFindClose(long search_handle) {
		mql5_fileFunctions.FileFindClose(search_handle);
	}

	@Override
	public boolean FileIsExist(String file_name) {
		return mql5_fileFunctions.FileIsExist(file_name);
	}

	@Override
	public boolean FileIsExist(String file_name, int common_flag) {
		return mql5_fileFunctions.FileIsExist(file_name, common_flag);
	}

	/**
	 * delimiter and codepage are optional trailing arguments; each shorter form uses the module's
	 * shorter overload.
	 */
	@Override
	public int FileOpen(String file_name, int open_flags) {
		return mql5_fileFunctions.FileOpen(file_name, open_flags);
	}

	@Override
	public int FileOpen(String file_name, int open_flags, char delimiter) {
		return mql5_fileFunctions.FileOpen(file_name, open_flags, delimiter);
	}

	@Override
	public int FileOpen(String file_name, int open_flags, char delimiter, int codepage) {
		return mql5_fileFunctions.FileOpen(file_name, open_flags, delimiter, codepage);
	}

	/**
	 * Void, so a problem on close is not reported through a return value at this layer.
	 */
	@Override
	public void FileClose(int file_handle) {
		mql5_fileFunctions.FileClose(file_handle);
	}

	/**
	 * The argument order is source, common_flag, destination, mode_flags, and FileMove uses the
	 * same order.
	 */
	@Override
	public boolean FileCopy(String src_file_name, int common_flag, String dst_file_name, int mode_flags) {
		return mql5_fileFunctions.FileCopy(src_file_name, common_flag, dst_file_name, mode_flags);
	}

	@Override
	public boolean FileDelete(String file_name) {
		return mql5_fileFunctions.FileDelete(file_name);
	}

	@Override
	public boolean FileDelete(String file_name, int common_flag) {
		return mql5_fileFunctions.FileDelete(file_name, common_flag);
	}

	@Override
	public boolean FileMove(String src_file_name, int common_flag, String dst_file_name, int mode_flags) {
		return mql5_fileFunctions.FileMove(src_file_name, common_flag, dst_file_name, mode_flags);
	}

	@Override
	public void FileFlush(int file_handle) {
		mql5_fileFunctions.FileFlush(file_handle);
	}

	/**
	 * Three overloads: by open handle, by name, and by name with a boolean common_folder.
	 */
	@Override
	public long FileGetInteger(int file_handle, int property_id) {
		return mql5_fileFunctions.FileGetInteger(file_handle, property_id);
	}

	@Override
	public long FileGetInteger(String file_name, int property_id) {
		return mql5_fileFunctions.FileGetInteger(file_name, property_id);
	}

	@Override
	public long FileGetInteger(String file_name, int property_id, boolean common_folder) {
		return mql5_fileFunctions.FileGetInteger(file_name, property_id, common_folder);
	}

	@Override
	public boolean FileIsEnding(int file_handle) {
		return mql5_fileFunctions.FileIsEnding(file_handle);
	}

	@Override
	public boolean FileIsLineEnding(int file_handle) {
		return mql5_fileFunctions.FileIsLineEnding(file_handle);
	}

	/**
	 * Reads into a ReferenceArray holder; start and count are optional and unchecked here.
	 */
	@Override
	public int FileReadArray(int file_handle, ReferenceArray array) {
		return mql5_fileFunctions.FileReadArray(file_handle, array);
	}

	@Override
	public int FileReadArray(int file_handle, ReferenceArray array, int start) {
		return mql5_fileFunctions.FileReadArray(file_handle, array, start);
	}

	@Override
	public int FileReadArray(int file_handle, ReferenceArray array, int start, int count) {
		return mql5_fileFunctions.FileReadArray(file_handle, array, start, count);
	}

	/**
	 * The typed readers each take the int file handle and return the module's value; none of them
	 * declares an exception.
	 */
	@Override
	public boolean FileReadBool(int file_handle) {
		return mql5_fileFunctions.FileReadBool(file_handle);
	}

	@Override
	public TimeWrapperMql FileReadDatetime(int file_handle) {
		return mql5_fileFunctions.FileReadDatetime(file_handle);
	}

	@Override
	public double FileReadDouble(int file_handle) {
		return mql5_fileFunctions.FileReadDouble(file_handle);
	}

	/**
	 * Returns double; any float-to-double step happens in the module.
	 */
	@Override
	public double FileReadFloat(int file_handle) {
		return mql5_fileFunctions.FileReadFloat(file_handle);
	}

	@Override
	public int FileReadInteger(int file_handle) {
		return mql5_fileFunctions.FileReadInteger(file_handle);
	}

	/**
	 * size is optional; the one-argument form leaves it to the module.
	 */
	@Override
	public int FileReadInteger(int file_handle, int size) {
		return mql5_fileFunctions.FileReadInteger(file_handle, size);
	}

	@Override
	public long FileReadLong(int file_handle) {
		return mql5_fileFunctions.FileReadLong(file_handle);
	}

	@Override
	public double FileReadNumber(int file_handle) {
		return mql5_fileFunctions.FileReadNumber(file_handle);
	}

	/**
	 * length is optional, as with FileReadInteger's size.
	 */
	@Override
	public String FileReadString(int file_handle) {
		return mql5_fileFunctions.FileReadString(file_handle);
	}

	@Override
	public String FileReadString(int file_handle, int length) {
		return mql5_fileFunctions.FileReadString(file_handle, length);
	}

	/**
	 * struct_object is the caller's object reference, so the module reads into that same object.
	 */
	@Override
	public int FileReadStruct(int file_handle, Object struct_object) {
		return mql5_fileFunctions.FileReadStruct(file_handle, struct_object);
	}

	@Override
	public int FileReadStruct(int file_handle, Object struct_object, int size) {
		return mql5_fileFunctions.FileReadStruct(file_handle, struct_object, size);
	}

	/**
	 * offset is a long and origin an int code; both go through unchanged.
	 */
	@Override
	public boolean FileSeek(int file_handle, long offset, int origin) {
		return mql5_fileFunctions.FileSeek(file_handle, offset, origin);
	}

	@Override
	public long FileSize(int file_handle) {
		return mql5_fileFunctions.FileSize(file_handle);
	}

	@Override
	public long FileTell(int file_handle) {
		return mql5_fileFunctions.FileTell(file_handle);
	}

	/**
	 * The objects varargs array is handed on whole; the int result is the module's.
	 */
	@Override
	public int FileWrite(int file_handle, Object... objects) {
		return mql5_fileFunctions.FileWrite(file_handle, objects);
	}

	@Override
	public int FileWriteArray(int file_handle, ReferenceArray array) {
		return mql5_fileFunctions.FileWriteArray(file_handle, array);
	}

	@Override
	public int FileWriteArray(int file_handle, ReferenceArray array, int start) {
		return mql5_fileFunctions.FileWriteArray(file_handle, array, start);
	}

	@Override
	public int FileWriteArray(int file_handle, ReferenceArray array, int start, int count) {
		return mql5_fileFunctions.FileWriteArray(file_handle, array, start, count);
	}

	@Override
	public int FileWriteDouble(int file_handle, double value) {
		return mql5_fileFunctions.FileWriteDouble(file_handle, value);
	}

	/**
	 * Takes a double, so any narrowing to float is the module's concern.
	 */
	@Override
	public int FileWriteFloat(int file_handle, double value) {
		return mql5_fileFunctions.FileWriteFloat(file_handle, value);
	}

	/**
	 * size is optional, matching FileReadInteger.
	 */
	@Override
	public int FileWriteInteger(int file_handle, int value) {
		return mql5_fileFunctions.FileWriteInteger(file_handle, value);
	}

	@Override
	public int FileWriteInteger(int file_handle, int value, int size) {
		return mql5_fileFunctions.FileWriteInteger(file_handle, value, size);
	}

	@Override
	public int FileWriteLong(int file_handle, long value) {
		return mql5_fileFunctions.FileWriteLong(file_handle, value);
	}

	@Override
	public int FileWriteString(int file_handle, String text_string) {
		return mql5_fileFunctions.FileWriteString(file_handle, text_string);
	}

	@Override
	public int FileWriteString(int file_handle, String text_string, int length) {
		return mql5_fileFunctions.FileWriteString(file_handle, text_string, length);
	}

	@Override
	public int FileWriteStruct(int file_handle, Object struct_object) {
		return mql5_fileFunctions.FileWriteStruct(file_handle, struct_object);
	}

	@Override
	public int FileWriteStruct(int file_handle, Object struct_object, int size) {
		return mql5_fileFunctions.FileWriteStruct(file_handle, struct_object, size);
	}

	/**
	 * Folder functions come in pairs, with and without common_flag; the shorter forms reach the
	 * module's shorter overloads.
	 */
	@Override
	public boolean FolderCreate(String folder_name) {
		return mql5_fileFunctions.FolderCreate(folder_name);
	}

	@Override
	public boolean FolderCreate(String folder_name, int common_flag) {
		return mql5_fileFunctions.FolderCreate(folder_name, common_flag);
	}

	@Override
	public boolean FolderDelete(String folder_name) {
		return mql5_fileFunctions.FolderDelete(folder_name);
	}

	@Override
	public boolean FolderDelete(String folder_name, int common_flag) {
		return mql5_fileFunctions.FolderDelete(folder_name, common_flag);
	}

	@Override
	public boolean FolderClean(String folder_name) {
		return mql5_fileFunctions.FolderClean(folder_name);
	}

	@Override
	public boolean FolderClean(String folder_name, int common_flag) {
		return mql5_fileFunctions.FolderClean(folder_name, common_flag);
	}

	/**
	 * Custom-indicator group. This method passes the caller's double[] reference rather than a
	 * copy, together with index and data_type.
	 */
	@Override
	public boolean SetIndexBuffer(int index, double[] buffer, int data_type) {
		return mql5_customIndicators.SetIndexBuffer(index, buffer, data_type);
	}

	/**
	 * Each setter has a form with prop_modifier between prop_id and the value; the shorter form
	 * uses the module's shorter overload.
	 */
	@Override
	public boolean IndicatorSetDouble(int prop_id, double prop_value) {
		return mql5_customIndicators.IndicatorSetDouble(prop_id, prop_value);
	}

	@Override
	public boolean IndicatorSetDouble(int prop_id, int prop_modifier, double prop_value) {
		return mql5_customIndicators.IndicatorSetDouble(prop_id, prop_modifier, prop_value);
	}

	@Override
	public boolean IndicatorSetInteger(int prop_id, int prop_value) {
		return mql5_customIndicators.IndicatorSetInteger(prop_id, prop_value);
	}

	@Override
	public boolean IndicatorSetInteger(int prop_id, int prop_modifier, int prop_value) {
		return mql5_customIndicators.IndicatorSetInteger(prop_id, prop_modifier, prop_value);
	}

	@Override
	public boolean IndicatorSetString(int prop_id, String prop_value) {
		return mql5_customIndicators.IndicatorSetString(prop_id, prop_value);
	}

	@Override
	public boolean IndicatorSetString(int prop_id, int prop_modifier, String prop_value) {
		return mql5_customIndicators.IndicatorSetString(prop_id, prop_modifier, prop_value);
	}

	/**
	 * plot_index comes first, then prop_id, then the optional prop_modifier and the value.
	 */
	@Override
	public boolean PlotIndexSetDouble(int plot_index, int prop_id, double prop_value) {
		return mql5_customIndicators.PlotIndexSetDouble(plot_index, prop_id, prop_value);
	}

	@Override
	public boolean PlotIndexSetInteger(int plot_index, int prop_id, int prop_value) {
		return mql5_customIndicators.PlotIndexSetInteger(plot_index, prop_id, prop_value);
	}

	@Override
	public boolean PlotIndexSetInteger(int plot_index, int prop_id, int prop_modifier, int prop_value) {
		return mql5_customIndicators.PlotIndexSetInteger(plot_index, prop_id, prop_modifier, prop_value);
	}

	@Override
	public boolean PlotIndexSetString(int plot_index, int prop_id, String prop_value) {
		return mql5_customIndicators.PlotIndexSetString(plot_index, prop_id, prop_value);
	}

	/**
	 * Returns int; prop_modifier is optional, as for the setters.
	 */
	@Override
	public int PlotIndexGetInteger(int plot_index, int prop_id) {
		return mql5_customIndicators.PlotIndexGetInteger(plot_index, prop_id);
	}

	@Override
	public int PlotIndexGetInteger(int plot_index, int prop_id, int prop_modifier) {
		return mql5_customIndicators.PlotIndexGetInteger(plot_index, prop_id, prop_modifier);
	}



	/**
	 * Object group. Five ObjectCreate overloads take time and price anchors, adding time2, price2,
	 * time3 and price3 in turn. The second and fourth forms end with a time whose price is left
	 * off, and each maps to the module overload of the same shape.
	 */
	@Override
	public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1) {
		return mql5_objectFunctions.ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1);
	}

	@Override
	public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2) {
		return mql5_objectFunctions.ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2);
	}

	@Override
	public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2) {
		return mql5_objectFunctions.ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2);
	}

	@Override
	public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3) {
		return mql5_objectFunctions.ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2, time3);
	}

	@Override
	public boolean ObjectCreate(long chart_id, String object_name, int object_type, int sub_window, TimeWrapperMql time1, double price1, TimeWrapperMql time2, double price2, TimeWrapperMql time3, double price3) {
		return mql5_objectFunctions.ObjectCreate(chart_id, object_name, object_type, sub_window, time1, price1, time2, price2, time3, price3);
	}

	/**
	 * Uses the same mql5_objectFunctions instance that getChartObjects reads from, so deletions
	 * here and that collection come from one module object.
	 */
	@Override
	public boolean ObjectDelete(long chart_id, String object_name) {
		return mql5_objectFunctions.ObjectDelete(chart_id, object_name);
	}

	/**
	 * Three overloads that narrow by sub_window and then object_type; unlike
	 * removeAllChartObjects, none of them is synchronized.
	 */
	@Override
	public int ObjectsDeleteAll(long chart_id) {
		return mql5_objectFunctions.ObjectsDeleteAll(chart_id);
	}

	@Override
	public int ObjectsDeleteAll(long chart_id, int sub_window) {
		return mql5_objectFunctions.ObjectsDeleteAll(chart_id, sub_window);
	}

	@Override
	public int ObjectsDeleteAll(long chart_id, int sub_window, int object_type) {
		return mql5_objectFunctions.ObjectsDeleteAll(chart_id, sub_window, object_type);
	}

	@Override
	public int ObjectFind(long chart_id, String object_name) {
		return mql5_objectFunctions.ObjectFind(chart_id, object_name);
	}

	/**
	 * The same narrowing pattern as ObjectsDeleteAll, with the last parameter named type.
	 */
	@Override
	public int ObjectsTotal(long chart_id) {
		return mql5_objectFunctions.ObjectsTotal(chart_id);
	}

	@Override
	public int ObjectsTotal(long chart_id, int sub_window) {
		return mql5_objectFunctions.ObjectsTotal(chart_id, sub_window);
	}

	@Override
	public int ObjectsTotal(long chart_id, int sub_window, int type) {
		return mql5_objectFunctions.ObjectsTotal(chart_id, sub_window, type);
	}

	/**
	 * Getters come in three shapes: a value without a modifier, a value with prop_modifier, and a
	 * holder form returning a boolean.
	 */
	@Override
	public double ObjectGetDouble(long chart_id, String object_name, int prop_id) {
		return mql5_objectFunctions.ObjectGetDouble(chart_id, object_name, prop_id);
	}

	@Override
	public double ObjectGetDouble(long chart_id, String object_name, int prop_id, int prop_modifier) {
		return mql5_objectFunctions.ObjectGetDouble(chart_id, object_name, prop_id, prop_modifier);
	}

	@Override
	public boolean ObjectGetDouble(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceDouble double_var) {
		return mql5_objectFunctions.ObjectGetDouble(chart_id, object_name, prop_id, prop_modifier, double_var);
	}

	/**
	 * The value forms return int, while the holder form fills a ReferenceLong and ObjectSetInteger
	 * takes a long.
	 */
	@Override
	public int ObjectGetInteger(long chart_id, String object_name, int prop_id) {
		return mql5_objectFunctions.ObjectGetInteger(chart_id, object_name, prop_id);
	}

	@Override
	public int ObjectGetInteger(long chart_id, String object_name, int prop_id, int prop_modifier) {
		return mql5_objectFunctions.ObjectGetInteger(chart_id, object_name, prop_id, prop_modifier);
	}

	@Override
	public boolean ObjectGetInteger(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceLong long_var) {
		return mql5_objectFunctions.ObjectGetInteger(chart_id, object_name, prop_id, prop_modifier, long_var);
	}

	@Override
	public String ObjectGetString(long chart_id, String object_name, int prop_id) {
		return mql5_objectFunctions.ObjectGetString(chart_id, object_name, prop_id);
	}

	@Override
	public String ObjectGetString(long chart_id, String object_name, int prop_id, int prop_modifier) {
		return mql5_objectFunctions.ObjectGetString(chart_id, object_name, prop_id, prop_modifier);
	}

	@Override
	public boolean ObjectGetString(long chart_id, String object_name, int prop_id, int prop_modifier, ReferenceString string_var) {
		return mql5_objectFunctions.ObjectGetString(chart_id, object_name, prop_id, prop_modifier, string_var);
	}

	/**
	 * Setters have forms with and without prop_modifier, and each returns the module's boolean.
	 */
	@Override
	public boolean ObjectSetDouble(long chart_id, String object_name, int prop_id, double prop_value) {
		return mql5_objectFunctions.ObjectSetDouble(chart_id, object_name, prop_id, prop_value);
	}

	@Override
	public boolean ObjectSetDouble(long chart_id, String object_name, int prop_id, int prop_modifier, double prop_value) {
		return mql5_objectFunctions.ObjectSetDouble(chart_id, object_name, prop_id, prop_modifier, prop_value);
	}

	@Override
	public boolean ObjectSetInteger(long chart_id, String object_name, int prop_id, long prop_value) {
		return mql5_objectFunctions.ObjectSetInteger(chart_id, object_name, prop_id, prop_value);
	}

	@Override
	public boolean ObjectSetInteger(long chart_id, String object_name, int prop_id, int prop_modifier, long prop_value) {
		return mql5_objectFunctions.ObjectSetInteger(chart_id, object_name, prop_id, prop_modifier, prop_value);
	}

	@Override
	public boolean ObjectSetString(long chart_id, String object_name, int prop_id, String prop_value) {
		return mql5_objectFunctions.ObjectSetString(chart_id, object_name, prop_id, prop_value);
	}

	@Override
	public boolean ObjectSetString(long chart_id, String object_name, int prop_id, int prop_modifier, String prop_value) {
		return mql5_objectFunctions.ObjectSetString(chart_id, object_name, prop_id, prop_modifier, prop_value);
	}

	/**
	 * Overloads add flags and then orientation; each forwards to the module overload with the same
	 * number of arguments.
	 */
	@Override
	public boolean TextSetFont(String name, int size) {
		return mql5_objectFunctions.TextSetFont(name, size);
	}

	@Override
	public boolean TextSetFont(String name, int size, int flags) {
		return mql5_objectFunctions.TextSetFont(name, size, flags);
	}

	@Override
	public boolean TextSetFont(String name, int size, int flags, int orientation) {
		return mql5_objectFunctions.TextSetFont(name, size, flags, orientation);
	}

	/**
	 * Output goes into the ReferenceArray data holder along with width and height; color is an
	 * int, as in the conversion group.
	 */
	@Override
	public boolean TextOut(String text, int x, int y, int anchor, ReferenceArray data, int width, int height, int color, int color_format) {
		return mql5_objectFunctions.TextOut(text, x, y, anchor, data, width, height, color, color_format);
	}

	/**
	 * width and height come back through ReferenceInteger holders.
	 */
	@Override
	public boolean TextGetSize(String text, ReferenceInteger width, ReferenceInteger height) {
		return mql5_objectFunctions.TextGetSize(text, width, height);
	}

	/**
	 * pos, then the optional sub_window and type; the shorter forms use the module's shorter
	 * overloads.
	 */
	@Override
	public String ObjectName(long chart_id, int pos) {
		return mql5_objectFunctions.ObjectName(chart_id, pos);
	}

	@Override
	public String ObjectName(long chart_id, int pos, int sub_window) {
		return mql5_objectFunctions.ObjectName(chart_id, pos, sub_window);
	}

	@Override
	public String ObjectName(long chart_id, int pos, int sub_window, int type) {
		return mql5_objectFunctions.ObjectName(chart_id, pos, sub_window, type);
	}

	/**
	 * Takes a long chart_id, whereas ObjectGetValueByTime and ObjectMove below take an int
	 * chart_id.
	 */
	@Override
	public TimeWrapperMql ObjectGetTimeByValue(long chart_id, String name, double value, int line_id) {
		return mql5_objectFunctions.ObjectGetTimeByValue(chart_id,name, value, line_id);
	}

	/**
	 * chart_id is an int here, so a long id such as ChartID() returns must be cast by the caller
	 * before the call compiles.
	 */
	@Override
	public double ObjectGetValueByTime(int chart_id, String name,TimeWrapperMql time, int line_id) {
		return mql5_objectFunctions.ObjectGetValueByTime(chart_id,name, time, line_id);
	}

	/**
	 * Also takes an int chart_id; point_index, time and price pass unchanged to the module.
	 */
	@Override
	public boolean ObjectMove(int chart_id, String name, int point_index,TimeWrapperMql time, double price) {
		return mql5_objectFunctions.ObjectMove(chart_id,name,point_index, time, price);
	}

	/**
	 * Technical-indicator group. The creators return int handles from the module. params come in a
	 * ReferenceArray, and num_params is given separately and is not checked against it here.
	 */
	@Override
	public int IndicatorCreate(Instrument symbol, Period period, int type, int num_params,
			ReferenceArray params) throws JFException {
		return mql5_technicalIndicators.IndicatorCreate(symbol, period, type, num_params, params);
	}

	/**
	 * parameters is a plain MqlParam[] the caller supplies, not a holder, so the module can set
	 * its elements but cannot hand back a different array.
	 */
	@Override
	public int IndicatorParameters(int indicator_handle, int indicator_type, MqlParam[] parameters) {
		return mql5_technicalIndicators.IndicatorParameters(indicator_handle, indicator_type, parameters);
	}

	/**
	 * Declares no JFException, unlike the creators.
	 */
	@Override
	public boolean IndicatorRelease(int indicator_handle) {
		return mql5_technicalIndicators.IndicatorRelease(indicator_handle);
	}

	/**
	 * Copies from a handle into the ReferenceArray holder; buffer_num, start_pos and count go
	 * through unchecked.
	 */
	@Override
	public int CopyBuffer(int indicator_handle, int buffer_num, int start_pos, int count, ReferenceArray buffer)
			throws JFException {
		return mql5_technicalIndicators.CopyBuffer(indicator_handle, buffer_num, start_pos, count, buffer);
	}

	/**
	 * Takes an int named ticket and returns whatever IndicatorCallWrapper the technical-indicator
	 * module gives for it.
	 */
	@Override
	public IndicatorCallWrapper getWrapper(int ticket) {
		return mql5_technicalIndicators.getWrapper(ticket);
	}

	/**
	 * The params varargs are passed as one Object[] after the indicator name.
	 */
	@Override
	public int iCustom(Instrument symbol, Period period, String name, Object... params) throws JFException {
		return mql5_technicalIndicators.iCustom(symbol, period, name, params);
	}

	/**
	 * Every iXxx creator takes Instrument and Period first and declares JFException; the remaining
	 * parameters are forwarded in declaration order.
	 */
	@Override
	public int iAC(Instrument symbol, Period period) throws JFException {
		return mql5_technicalIndicators.iAC(symbol, period);
	}

	@Override
	public int iAD(Instrument symbol, Period period, int appliedVolume) throws JFException {
		return mql5_technicalIndicators.iAD(symbol, period, appliedVolume);
	}

	@Override
	public int iADX(Instrument symbol, Period period, int adxPeriod) throws JFException {
		return mql5_technicalIndicators.iADX(symbol, period, adxPeriod);
	}

	@Override
	public int iADXWilder(Instrument symbol, Period period, int adxPeriod) throws JFException {
		return mql5_technicalIndicators.iADXWilder(symbol, period, adxPeriod);
	}

	/**
	 * Ten parameters in jaw, teeth, lips order, each period followed by its shift, then ma_method
	 * and applied_price. A misordered int would still compile.
	 */
	@Override
	public int iAlligator(Instrument symbol, Period period, int jaw_period, int jaw_shift,
			int teeth_period, int teeth_shift, int lips_period, int lips_shift, int ma_method,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iAlligator(symbol, period, jaw_period, jaw_shift, teeth_period, teeth_shift, lips_period, lips_shift, ma_method, applied_price);
	}

	@Override
	public int iAMA(Instrument symbol, Period period, int ama_period,
			int fast_ma_period, int slow_ma_period, int ama_shift, int applied_price)
					throws JFException {
		return mql5_technicalIndicators.iAMA(symbol, period, ama_period, fast_ma_period, slow_ma_period, ama_shift, applied_price);
	}

	@Override
	public int iAO(Instrument symbol, Period period) throws JFException {
		return mql5_technicalIndicators.iAO(symbol, period);
	}

	@Override
	public int iATR(Instrument symbol, Period period, int timePeriod) throws JFException {
		return mql5_technicalIndicators.iATR(symbol, period, timePeriod);
	}

	@Override
	public int iBearsPower(Instrument symbol, Period period, int ma_period)
			throws JFException {
		return mql5_technicalIndicators.iBearsPower(symbol, period, ma_period);
	}

	/**
	 * deviation is the only double among its parameters, placed before applied_price.
	 */
	@Override
	public int iBands(Instrument symbol, Period period, int timePeriod, int bands_shift,
			double deviation, int applied_price) throws JFException {
		return mql5_technicalIndicators.iBands(symbol, period, timePeriod, bands_shift, deviation, applied_price);
	}

	@Override
	public int iBullsPower(Instrument symbol, Period period, int ma_period)
			throws JFException {
		return mql5_technicalIndicators.iBullsPower(symbol, period, ma_period);
	}

	@Override
	public int iCCI(Instrument symbol, Period period, int timePeriod, int applied_price)
			throws JFException {
		return mql5_technicalIndicators.iCCI(symbol, period, timePeriod, applied_price);
	}

	@Override
	public int iChaikin(Instrument symbol, Period period, int fast_ma_period, int slow_ma_period,
			int ma_method, int applied_volume) throws JFException {
		return mql5_technicalIndicators.iChaikin(symbol, period, fast_ma_period, slow_ma_period, ma_method, applied_volume);
	}

	@Override
	public int iDEMA(Instrument symbol, Period period, int maPeriod, int maShift,
			int appliedPrice) throws JFException {
		return mql5_technicalIndicators.iDEMA(symbol, period, maPeriod, maShift, appliedPrice);
	}

	@Override
	public int iDeMarker(Instrument symbol, Period period, int maPeriod) throws JFException {
		return mql5_technicalIndicators.iDeMarker(symbol, period, maPeriod);
	}

	/**
	 * Puts deviation last, after applied_price, the reverse of iBands.
	 */
	@Override
	public int iEnvelopes(Instrument symbol, Period period, int ma_period, int ma_shift,
			int ma_method, int applied_price, double deviation) throws JFException {
		return mql5_technicalIndicators.iEnvelopes(symbol, period, ma_period, ma_shift, ma_method, applied_price, deviation);
	}

	@Override
	public int iForce(Instrument symbol, Period period, int timePeriod, int ma_method,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iForce(symbol, period, timePeriod, ma_method, applied_price);
	}

	@Override
	public int iFractals(Instrument symbol, Period period) throws JFException {
		return mql5_technicalIndicators.iFractals(symbol, period);
	}

	@Override
	public int iFrAMA(Instrument symbol, Period period, int ma_period, int ma_shift,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iFrAMA(symbol, period, ma_period, ma_shift, applied_price);
	}

	/**
	 * The same parameter list as iAlligator, passed to a separate module method.
	 */
	@Override
	public int iGator(Instrument symbol, Period period, int jaw_period, int jaw_shift,
			int teeth_period, int teeth_shift, int lips_period, int lips_shift, int ma_method,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iGator(symbol, period, jaw_period, jaw_shift, teeth_period, teeth_shift, lips_period, lips_shift, ma_method, applied_price);
	}

	@Override
	public int iIchimoku(Instrument symbol, Period period, int tenkan_sen, int kijun_sen,
			int senkou_span_b) throws JFException {
		return mql5_technicalIndicators.iIchimoku(symbol, period, tenkan_sen, kijun_sen, senkou_span_b);
	}

	/**
	 * Its third parameter is named applied_price, while iMFI's last one is named applied_volume;
	 * each is forwarded as named.
	 */
	@Override
	public int iBWMFI(Instrument symbol, Period period, int applied_price) throws JFException {
		return mql5_technicalIndicators.iBWMFI(symbol, period, applied_price);
	}

	@Override
	public int iMomentum(Instrument symbol, Period period, int timePeriod, int applied_price)
			throws JFException {
		return mql5_technicalIndicators.iMomentum(symbol, period, timePeriod, applied_price);
	}

	@Override
	public int iMFI(Instrument symbol, Period period, int ma_period, int applied_volume)
			throws JFException {
		return mql5_technicalIndicators.iMFI(symbol, period, ma_period, applied_volume);
	}

	@Override
	public int iMA(Instrument symbol, Period period, int ma_period, int ma_shift, int ma_method,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iMA(symbol, period, ma_period, ma_shift, ma_method, applied_price);
	}

	@Override
	public int iOsMA(Instrument symbol, Period period, int fast_ema_period, int slow_ema_period,
			int signal_period, int applied_price) throws JFException {
		return mql5_technicalIndicators.iOsMA(symbol, period, fast_ema_period, slow_ema_period, signal_period, applied_price);
	}

	@Override
	public int iMACD(Instrument symbol, Period period, int fast_ema_period, int slow_ema_period,
			int signal_period, int applied_price) throws JFException {
		return mql5_technicalIndicators.iMACD(symbol, period, fast_ema_period, slow_ema_period, signal_period, applied_price);
	}

	@Override
	public int iOBV(Instrument symbol, Period period, int applied_volumes) throws JFException {
		return mql5_technicalIndicators.iOBV(symbol, period, applied_volumes);
	}

	/**
	 * Both tuning values, step and maximum, are doubles.
	 */
	@Override
	public int iSAR(Instrument symbol, Period period, double step, double maximum) throws JFException {
		return mql5_technicalIndicators.iSAR(symbol, period, step, maximum);
	}

	@Override
	public int iRSI(Instrument symbol, Period period, int timePeriod, int applied_price)
			throws JFException {
		return mql5_technicalIndicators.iRSI(symbol, period, timePeriod, applied_price);
	}

	@Override
	public int iRVI(Instrument symbol, Period period, int timePeriod) throws JFException {
		return mql5_technicalIndicators.iRVI(symbol, period, timePeriod);
	}

	@Override
	public int iStdDev(Instrument symbol, Period period, int ma_period, int ma_shift, int ma_method,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iStdDev(symbol, period, ma_period, ma_shift, ma_method, applied_price);
	}

	/**
	 * kPeriod, dPeriod and slowing come before method and price_field.
	 */
	@Override
	public int iStochastic(Instrument symbol, Period period, int kPeriod, int dPeriod, int slowing,
			int method, int price_field) throws JFException {
		return mql5_technicalIndicators.iStochastic(symbol, period, kPeriod, dPeriod, slowing, method, price_field);
	}

	@Override
	public int iTEMA(Instrument symbol, Period period, int ma_period, int ma_shift,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iTEMA(symbol, period, ma_period, ma_shift, applied_price);
	}

	@Override
	public int iTriX(Instrument symbol, Period period, int ma_period, int applied_price)
			throws JFException {
		return mql5_technicalIndicators.iTriX(symbol, period, ma_period, applied_price);
	}

	@Override
	public int iWPR(Instrument symbol, Period period, int timePeriod) throws JFException {
		return mql5_technicalIndicators.iWPR(symbol, period, timePeriod);
	}

	@Override
	public int iVIDyA(Instrument symbol, Period period, int cmo_period, int ema_period, int ma_shift,
			int applied_price) throws JFException {
		return mql5_technicalIndicators.iVIDyA(symbol, period, cmo_period, ema_period, ma_shift, applied_price);
	}

	/**
	 * The third parameter, named applied_price, is passed as given.
	 */
	@Override
	public int iVolumes(Instrument symbol, Period period, int applied_price) throws JFException {
		return mql5_technicalIndicators.iVolumes(symbol, period, applied_price);
	}

	/**
	 * Event group. Timers and custom chart events go to eventFunctions, built from the same
	 * controller as the MQL5 modules.
	 */
	@Override
	public boolean EventSetMillisecondTimer(int milliseconds) {
		return eventFunctions.EventSetMillisecondTimer(milliseconds);
	}

	/**
	 * Takes seconds where the method above takes milliseconds; the two are separate module calls,
	 * with no unit conversion here.
	 */
	@Override
	public boolean EventSetTimer(int seconds) {
		return eventFunctions.EventSetTimer(seconds);
	}

	/**
	 * Takes no argument and so does not name either timer; that choice is the module's.
	 */
	@Override
	public void EventKillTimer() {
		eventFunctions.EventKillTimer();
	}

	/**
	 * lparam, dparam and sparam are passed in long, double, String order, after the chart id and
	 * event id.
	 */
	@Override
	public boolean EventChartCustom(long chart_id, int custom_event_id, long lparam, double dparam, String sparam) {
		return eventFunctions.EventChartCustom(chart_id, custom_event_id, lparam, dparam, sparam);
	}
	
	/**
	 * Static, so it needs no instance and works before either init method runs. It converts
	 * through ConversionUtils with an explicit time zone and returns int, not TimeWrapperMql.
	 */
	public static int StrToTimeStatic(String value, String timeZone) {
		return ConversionUtils.stringToTimeStatic(value, timeZone);
	}
}
