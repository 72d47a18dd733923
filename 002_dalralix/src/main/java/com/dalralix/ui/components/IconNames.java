/*
 * Holds image file paths as String constants, grouped by the part of the interface that shows
 * them. Each value is a relative path ending in .png, either a bare file name or a path under a
 * subfolder such as flags/, jstore/ or breadscrumb/. Nothing here loads the images or checks that
 * the files exist, so a renamed or moved file is only noticed by whatever code resolves these
 * paths. Classes read the paths by name, either qualified or, when they implement the interface,
 * unqualified.
 */
package com.dalralix.ui.components;

/**
 * Every field in an interface is implicitly public, static and final, and each one here is a
 * compile-time constant, so its text is copied into the classes that use it. After changing a
 * value, recompile those classes or they keep the old path.
 */
public interface IconNames {
	
	/** Menu flags */
	final static String FLAG_PREFIX		  = "flags/menu_flag_";
	/**
	 * FLAG_PREFIX is the shared start of every flag path below, so a flag path can be built as
	 * FLAG_PREFIX plus a two-letter code plus ".png". For example, FLAG_PREFIX + "de" + ".png"
	 * gives "flags/menu_flag_de.png", the same string as FLAG_DE. A new flag must keep this
	 * pattern to be reachable that way.
	 */
	final static String FLAG_AR			  = "flags/menu_flag_ar.png";
	final static String FLAG_AZ			  = "flags/menu_flag_az.png";
	final static String FLAG_BG			  = "flags/menu_flag_bg.png";
	final static String FLAG_CN			  = "flags/menu_flag_cn.png";
	final static String FLAG_CZ			  = "flags/menu_flag_cz.png";
	final static String FLAG_GB			  = "flags/menu_flag_gb.png";
	final static String FLAG_FA			  = "flags/menu_flag_fa.png";
	final static String FLAG_FR			  = "flags/menu_flag_fr.png";
	final static String FLAG_KA			  = "flags/menu_flag_ka.png";
	final static String FLAG_DE			  = "flags/menu_flag_de.png";
	final static String FLAG_HU			  = "flags/menu_flag_hu.png";
	final static String FLAG_IT			  = "flags/menu_flag_it.png";
	final static String FLAG_JP			  = "flags/menu_flag_jp.png";
	final static String FLAG_PL			  = "flags/menu_flag_pl.png";
	final static String FLAG_PT			  = "flags/menu_flag_pt.png";
	final static String FLAG_RO			  = "flags/menu_flag_ro.png";
	final static String FLAG_RU			  = "flags/menu_flag_ru.png";
	final static String FLAG_ES			  = "flags/menu_flag_es.png";	
	/**
	 * Codes are lowercase in the file names while the constant suffixes are uppercase, so building
	 * a path from a constant's name needs the suffix lowercased: FLAG_TR becomes "tr".
	 */
	final static String FLAG_TR			  = "flags/menu_flag_tr.png";
	
	/** Preferences */
	final static String PREFERENCES_GENERAL				= "preferences_general.png";
	/**
	 * Preference images, like every group outside the flags, JStore and breadscrumb ones, are bare
	 * file names with no folder part.
	 */
	final static String PREFERENCES_INSTRUMENTS			= "preferences_instruments.png";
	final static String PREFERENCES_CHARTS				= "preferences_charts.png";
	/**
	 * The file name does not always repeat the constant name: PREFERENCES_PERIODS points to
	 * "preferences_custom_period.png".
	 */
	final static String PREFERENCES_PERIODS				= "preferences_custom_period.png";
	final static String PREFERENCES_WORKSPACE			= "preferences_workspace.png";
	final static String PREFERENCES_DISCLAIMER			= "preferences_disclaimer.png";
	final static String PREFERENCES_ADVANCED			= "preferences_advanced.png";
	final static String PREFERENCES_HOTKEY				= "preferences_hotkey.png";

	/** Toolbar */
	final static String TOOLBAR_ADD_INSTRUMENT		= "toolbar_add_instrument.png";
	/**
	 * Toolbar constants here map TOOLBAR_X to "toolbar_x.png", the name lowercased.
	 */
	final static String TOOLBAR_LINKAGE	  			= "toolbar_linkage.png";
	final static String TOOLBAR_OVERLAY		  		= "toolbar_overlay.png";
	final static String TOOLBAR_RELOAD		  		= "toolbar_reload.png";
	final static String TOOLBAR_UNLOCKED			= "toolbar_unlocked.png";
	final static String TOOLBAR_LOCKED				= "toolbar_locked.png";
	final static String TOOLBAR_PRICEMARKER			= "toolbar_pricemarker.png";
	final static String TOOLBAR_TIMEMARKER			= "toolbar_timemarker.png";
	final static String TOOLBAR_ZOOM_AREA			= "toolbar_zoom_area.png";
	final static String TOOLBAR_ZOOM_CUSTOM			= "toolbar_zoom_custom.png";
	final static String TOOLBAR_ZOOM_IN				= "toolbar_zoom_in.png";
	final static String TOOLBAR_ZOOM_OUT			= "toolbar_zoom_out.png";
	final static String TOOLBAR_CURSOR				= "toolbar_cursor.png";
	final static String TOOLBAR_DRAWINGS		  	= "toolbar_drawings.png";
	final static String TOOLBAR_FIBONACCI			= "toolbar_fibonacci.png";
	final static String TOOLBAR_INDICATORS			= "toolbar_indicators.png";
	final static String TOOLBAR_OHLC				= "toolbar_ohlc.png";
	final static String TOOLBAR_PATTERNS			= "toolbar_patterns.png";
	final static String TOOLBAR_SAVE_TO_IMAGE		= "toolbar_save_to_image.png";
	final static String TOOLBAR_SHIFT_HORIZONTAL	= "toolbar_shift_horizontal.png";
	final static String TOOLBAR_TEMPLATES			= "toolbar_templates.png";
	final static String TOOLBAR_THEMES			  	= "toolbar_themes.png";
	final static String TOOLBAR_LAYERS			  	= "toolbar_layers.png";
	final static String TOOLBAR_INSTANT_ORDER		= "toolbar_instant_order.png";
	
	/**
	 * SCALE_ABS and SCALE_PERCENT files start with "scale_", not "toolbar_", although they sit
	 * among the toolbar constants.
	 */
	final static String SCALE_ABS		 		= "scale_abs.png";
	final static String SCALE_PERCENT		  	= "scale_percent.png";
	
	/**
	 * Seven chart view images, each file named "chart_view_" plus the lowercased constant suffix;
	 * CHART_VIEW_PF_BAR is "chart_view_pf_bar.png", a file distinct from CHART_VIEW_BAR's.
	 */
	final static String CHART_VIEW_AREA		 		= "chart_view_area.png";
	final static String CHART_VIEW_BAR		  		= "chart_view_bar.png";
	final static String CHART_VIEW_CANDLE		 	= "chart_view_candle.png";
	final static String CHART_VIEW_LINE		  		= "chart_view_line.png";
	final static String CHART_VIEW_PF		 		= "chart_view_pf.png";
	final static String CHART_VIEW_PF_BAR		  	= "chart_view_pf_bar.png";
	final static String CHART_VIEW_TABLE		 	= "chart_view_table.png";
	
	/**
	 * Bold, italic and underline images, all under the "toolbar_text_" file prefix.
	 */
	final static String TOOLBAR_TEXT_BOLD			= "toolbar_text_bold.png";
	final static String TOOLBAR_TEXT_ITALIC			= "toolbar_text_italic.png";
	final static String TOOLBAR_TEXT_UNDERLINE		= "toolbar_text_underline.png";
	
	/** Drawing */
	final static String DRAWING_ARROW_DOWN			= "drawing_arrow_down.png";
	/**
	 * Drawing constants map DRAWING_X to "drawing_x.png"; the line variants share "drawing_line_"
	 * and the fibo ones "drawing_fibo_", apart from DRAWING_FIBO itself, which is
	 * "drawing_fibo.png".
	 */
	final static String DRAWING_ARROW_UP			= "drawing_arrow_up.png";
	final static String DRAWING_ELLIPSE				= "drawing_ellipse.png";
	final static String DRAWING_LINE_HORIZONTAL		= "drawing_line_horizontal.png";
	final static String DRAWING_LINE_LONG			= "drawing_line_long.png";
	final static String DRAWING_LINE_PARALLEL		= "drawing_line_parallel.png";
	final static String DRAWING_LINE_PERCENT		= "drawing_line_percent.png";
	final static String DRAWING_LINE_POLY			= "drawing_line_poly.png";
	final static String DRAWING_LINE_RAY			= "drawing_line_ray.png";
	final static String DRAWING_LINE_SHORT			= "drawing_line_short.png";
	final static String DRAWING_LINE_VERTICAL		= "drawing_line_vertical.png";
	final static String DRAWING_PERIODS			  	= "drawing_periods.png";
	final static String DRAWING_RECTANGLE			= "drawing_rectangle.png";
	final static String DRAWING_TEXT				= "drawing_text.png";
	final static String DRAWING_TRIANGLE			= "drawing_triangle.png";
	final static String DRAWING_CANDLESTICK		  	= "drawing_candlestick.png";
	final static String DRAWING_FIBO				= "drawing_fibo.png";
	final static String DRAWING_FIBO_ANGLE		  	= "drawing_fibo_angle.png";
	final static String DRAWING_FIBO_PERIODS		= "drawing_fibo_periods.png";
	final static String DRAWING_FIBO_PITCHFORK		= "drawing_fibo_pitchfork.png";
	
	
	/** Strategy toolbar */
	final static String TOOLBAR_COPY				= "toolbar_copy.png";
	/**
	 * Strategy toolbar images reuse the "toolbar_" file prefix, and all bare names share one root,
	 * so their file names must stay distinct from the chart toolbar ones above or two constants
	 * would point at the same file.
	 */
	final static String TOOLBAR_OPEN				= "toolbar_open.png";
	final static String TOOLBAR_CLEAR				= "toolbar_clear.png";
	final static String TOOLBAR_EDIT				= "toolbar_edit.png";
	final static String TOOLBAR_PARAMETERS			= "toolbar_parameters.png";
	final static String TOOLBAR_REMOTE_LOG			= "toolbar_remote_log.png";
	final static String TOOLBAR_START				= "toolbar_start.png";
	final static String TOOLBAR_STOP				= "toolbar_stop.png";
	final static String TOOLBAR_STOP_ALL			= "toolbar_stop_all.png";
	final static String TOOLBAR_STRATEGY_TEST		= "toolbar_strategy_test.png";
	final static String TOOLBAR_TESTER_NEXT_TICK	= "toolbar_tester_next_tick.png";
	final static String TOOLBAR_PAUSE				= "toolbar_pause.png";
	final static String TOOLBAR_COMPILE				= "toolbar_compile.png";
	

	/**
	 * Running and stopped images use a "strategy_" prefix without "toolbar_".
	 */
	final static String STRATEGY_RUNNING 	= "strategy_running.png";
	final static String STRATEGY_STOPPED 	= "strategy_stopped.png";
	
	
	/** Strategy editor toolbar */
	final static String TOOLBAR_SAVE				= "toolbar_save.png";
	/**
	 * TOOLBAR_SAVE and TOOLBAR_SAVE_AS keep the plain "toolbar_" prefix, while the find, javadoc
	 * help, new and replace images add "toolbar_editor_".
	 */
	final static String TOOLBAR_SAVE_AS				= "toolbar_save_as.png";
	final static String TOOLBAR_EDITOR_FIND		   	= "toolbar_editor_find.png";
	final static String TOOLBAR_EDITOR_JAVADOC_HELP 	= "toolbar_editor_javadoc_help.png";
	final static String TOOLBAR_EDITOR_NEW			= "toolbar_editor_new.png";
	final static String TOOLBAR_EDITOR_REPLACE		= "toolbar_editor_replace.png";
	
	final static String TOOLBAR_BACK				= "toolbar_back.png";
	final static String TOOLBAR_FORWARD	 		  	= "toolbar_forward.png";
	/**
	 * These three values differ from their constant names: each points to a
	 * "toolbar_editor_..._active.png" file, so TOOLBAR_UNDO is "toolbar_editor_undo_active.png",
	 * not "toolbar_undo.png". Search by value, not by name, when renaming these files.
	 */
	final static String TOOLBAR_ORGANIZE_IMPORTS 		= "toolbar_editor_organize_imports_active.png";
	final static String TOOLBAR_UNDO				= "toolbar_editor_undo_active.png";
	final static String TOOLBAR_REDO				= "toolbar_editor_redo_active.png";
		
	
	/** Strategy tree */
	final static String TREE_COLLAPSE				= "tree_collapse.png";
	/**
	 * Tree collapse and expand images use the "tree_" prefix and are separate files from the
	 * COLLAPSE and EXPAND images further down.
	 */
	final static String TREE_EXPAND				  	= "tree_expand.png";
	final static String TREE_CHART_TEMPLATE 	  	= "tree_chart_template.png";
	
	final static String TREE_INDICATOR_BINARY 	  	= "tree_indicator_binary.png";
	/**
	 * Source images end in "_source_java" while binary ones end in "_binary"; the same split holds
	 * for the strategy pair below.
	 */
	final static String TREE_INDICATOR_SOURCE 	  	= "tree_indicator_source_java.png";
	
	final static String TREE_INSTRUMENT_ACTIVE 	  	= "tree_instrument_active.png";
	final static String TREE_INSTRUMENT_INACTIVE  	= "tree_instrument_inactive.png";
	
	final static String TREE_STRATEGY_BINARY 	  	= "tree_strategy_binary.png";
	final static String TREE_STRATEGY_SOURCE 	  	= "tree_strategy_source_java.png";
	/**
	 * TREE_VF_STRATEGY stands alone, with no binary or source variant.
	 */
	final static String TREE_VF_STRATEGY 		  	= "tree_vf_strategy.png";
	
	/**
	 * Three strategy state images, wait, local and remote, each under "tree_strategy_state_".
	 */
	final static String TREE_STRATEGY_STATE_WAIT   	= "tree_strategy_state_wait.png";
	final static String TREE_STRATEGY_STATE_LOCAL  	= "tree_strategy_state_local.png";
	final static String TREE_STRATEGY_STATE_REMOTE 	= "tree_strategy_state_remote.png";
	
	/** JStore */
	final static String JSTORE_BIG_CONTENT_PLUGIN	= "jstore/big_content_plugin.png";
	/**
	 * JStore paths all sit under the "jstore/" folder, and inside it the file names drop the
	 * "jstore_" part of the constant name: JSTORE_BIG_KEY is "jstore/big_key.png".
	 * JSTORE_SMALL_TEMPLATE and JSTORE_SMALL_WORKSPACE are the only small_ files.
	 */
	final static String JSTORE_BIG_FOLDER			= "jstore/big_folder.png";
	final static String JSTORE_BIG_INDICATOR_BINARY	= "jstore/big_indicator_binary.png";
	final static String JSTORE_BIG_INDICATOR_SOURCE	= "jstore/big_indicator_source.png";
	final static String JSTORE_BIG_KEY				= "jstore/big_key.png";
	final static String JSTORE_BIG_STRATEGY_BINARY	= "jstore/big_strategy_binary.png";
	final static String JSTORE_BIG_STRATEGY_SOURCE	= "jstore/big_strategy_source.png";
	final static String JSTORE_BIG_TEMPLATE			= "jstore/big_template.png";
	final static String JSTORE_BIG_VERSION			= "jstore/big_version.png";
	final static String JSTORE_BIG_WORKSPACE		= "jstore/big_workspace.png";
	
	final static String JSTORE_CONTENT				= "jstore/content.png";
	/**
	 * Content, folder, key and version each have add, edit and remove images; the key set also has
	 * JSTORE_KEY_HASH.
	 */
	final static String JSTORE_CONTENT_ADD			= "jstore/content_add.png";
	final static String JSTORE_CONTENT_EDIT			= "jstore/content_edit.png";
	final static String JSTORE_CONTENT_REMOVE		= "jstore/content_remove.png";
	final static String JSTORE_DOWNLOAD				= "jstore/download.png";
	/**
	 * JSTORE_EMPTY and EMPTY both name a file "empty.png", but in different folders, so they are
	 * separate files.
	 */
	final static String JSTORE_EMPTY				= "jstore/empty.png";
	final static String JSTORE_FOLDER_ADD			= "jstore/folder_add.png";
	final static String JSTORE_FOLDER_EDIT			= "jstore/folder_edit.png";
	final static String JSTORE_FOLDER_REMOVE		= "jstore/folder_remove.png";
	final static String JSTORE_KEY					= "jstore/key.png";
	final static String JSTORE_KEY_ADD				= "jstore/key_add.png";
	final static String JSTORE_KEY_EDIT				= "jstore/key_edit.png";
	final static String JSTORE_KEY_HASH				= "jstore/key_hash.png";
	final static String JSTORE_KEY_REMOVE			= "jstore/key_remove.png";
	final static String JSTORE_LOCAL				= "jstore/local.png";
	final static String JSTORE_PERMISSION_PRIVATE	= "jstore/permission_private.png";
	final static String JSTORE_PERMISSION_PUBLIC	= "jstore/permission_public.png";
	final static String JSTORE_REFRESH				= "jstore/refresh.png";
	final static String JSTORE_REMOTE				= "jstore/remote.png";
	final static String JSTORE_SMALL_TEMPLATE		= "jstore/small_template.png";
	final static String JSTORE_SMALL_WORKSPACE		= "jstore/small_workspace.png";
	final static String JSTORE_VERSION				= "jstore/version.png";
	final static String JSTORE_VERSION_ADD			= "jstore/version_add.png";
	final static String JSTORE_VERSION_EDIT			= "jstore/version_edit.png";
	final static String JSTORE_VERSION_REMOVE		= "jstore/version_remove.png";
	final static String JSTORE_VFOREX				= "jstore/vforex.png";
	
	/** Bread scrumb */
	final static String BREADSCRUMB_BACK 			= "breadscrumb/back.png";
	/**
	 * Breadscrumb paths sit under the "breadscrumb/" folder, and the spelling in these values has
	 * to match the folder name exactly.
	 */
	final static String BREADSCRUMB_FORWARD 		= "breadscrumb/forward.png";
	final static String BREADSCRUMB_LEFT	 	 	= "breadscrumb/left.png";
	final static String BREADSCRUMB_RIGHT 		  	= "breadscrumb/right.png";
	
	/** Buttons */
	final static String CHECKBOX_CHECKED		= "checkbox_checked.png";
	/**
	 * RADIO_SELECTED and RADIO_UNSELECTED point to "radio_checked.png" and "radio_unchecked.png",
	 * so the file names say checked where the constants say selected.
	 */
	final static String CHECKBOX_UNCHECKED		= "checkbox_unchecked.png";
	final static String RADIO_SELECTED			= "radio_checked.png";
	final static String RADIO_UNSELECTED		= "radio_unchecked.png";
	/**
	 * Four SC_ images, one per direction, under the "sc_" file prefix.
	 */
	final static String SC_UP			 		= "sc_up.png";
	final static String SC_DOWN			  	 	= "sc_down.png";
	final static String SC_LEFT			 		= "sc_left.png";
	final static String SC_RIGHT			  	= "sc_right.png";
	final static String FILTER				 	= "filter.png";
	final static String PREVIOUS				= "previous.png";
	final static String NEXT				  	= "next.png";
	final static String PROPERTIES			 	= "properties.png";
	/**
	 * UP_32x32 and DOWN_32x32 carry the size in both the constant and the file name; UP_ASIAN and
	 * DOWN_ASIAN are a separate up and down pair.
	 */
	final static String UP_32x32			  	= "up_32x32.png";
	final static String DOWN_32x32			 	= "down_32x32.png";
	final static String UP_ASIAN			  	= "up_asian.png";
	final static String DOWN_ASIAN			 	= "down_asian.png";
	final static String HIDE				 	= "hide.png";
	final static String SHOW				  	= "show.png";
	final static String BUTTON_CANCEL		  	= "button_cancel.png";
	final static String BUTTON_ADD_LEVEL	  	= "button_add_level.png";
	/**
	 * DROPDOWN and DROPDOWN_BIG are two separate files; the spin pair is listed down first, then
	 * up.
	 */
	final static String DROPDOWN		 	 	= "dropdown.png";
	final static String DROPDOWN_BIG		  	= "dropdown_big.png";
	final static String SPIN_DOWN		   	 	= "spin_down.png";
	final static String SPIN_UP			 		= "spin_up.png";
	/**
	 * Split divider arrows cover all four directions under "split_divider_arrow_".
	 */
	final static String SPLIT_DIVIDER_ARROW_RIGHT = "split_divider_arrow_right.png";
	final static String SPLIT_DIVIDER_ARROW_LEFT  = "split_divider_arrow_left.png";
	final static String SPLIT_DIVIDER_ARROW_UP	  = "split_divider_arrow_up.png";
	final static String SPLIT_DIVIDER_ARROW_DOWN  = "split_divider_arrow_down.png";
	final static String COLLAPSE					= "collapse.png";
	final static String EXPAND						  = "expand.png";
	/**
	 * EDIT and CLOSE do not follow their names: EDIT is "edit_instrument_12x12.png", and CLOSE is
	 * "button_cancel_grey.png", a file separate from BUTTON_CANCEL's "button_cancel.png".
	 */
	final static String EDIT					  	= "edit_instrument_12x12.png";
	final static String CLOSE						= "button_cancel_grey.png";
	
	/**
	 * Title bar images use the "titlebar_" prefix; close and undock come first, then five more
	 * from chart through visual strategy.
	 */
	final static String TITLEBAR_CLOSE				  = "titlebar_close.png";
	final static String TITLEBAR_UNDOCK				  = "titlebar_undock.png";
	
	final static String TITLEBAR_CHART					  	= "titlebar_chart.png";
	final static String TITLEBAR_HISTORICAL_TESTER		  	= "titlebar_historical_tester.png";
	final static String TITLEBAR_INDICATOR				  		= "titlebar_indicator.png";
	final static String TITLEBAR_STRATEGY				  		= "titlebar_strategy.png";
	final static String TITLEBAR_VISUAL_STRATEGY		  	= "titlebar_visual_strategy.png";
	
	final static String SUPPORT_CHAT				  = "support_chat.png";
	final static String EMPTY				  		  = "empty.png";
	/**
	 * ACCEPTED and REJECTED are a pair of bare file names; ADD_CHART and ADD_ALERT share the
	 * "add_" prefix.
	 */
	final static String ACCEPTED					  = "accepted.png";
	final static String REJECTED					  = "rejected.png";
	final static String ADD_CHART					  = "add_chart.png";
	final static String ADD_ALERT					  = "add_alert.png";
	final static String SETTINGS					  = "settings.png";
	
	/**
	 * These three do not match their names: LABEL_ALERTER is "label_alert.png", and ORDER_BUY and
	 * ORDER_SELL are "label_buy.png" and "label_sell.png".
	 */
	final static String LABEL_ALERTER				  = "label_alert.png";
	final static String ORDER_BUY				  	 = "label_buy.png";
	final static String ORDER_SELL				  	 = "label_sell.png";
	
	/**
	 * Column sort images come as an unranked pair plus primary, secondary and tertiary pairs, each
	 * a plain file and a "_reverse" file. All of them sit under "column_", even though the
	 * constant names drop that word.
	 */
	final static String SORTED				 		  = "column_sorted.png";
	final static String SORTED_REVERSE				  = "column_sorted_reverse.png";
	final static String PRIMARY_SORTED			 	  = "column_primary_sorted.png";
	final static String PRIMARY_SORTED_REVERSE		  = "column_primary_sorted_reverse.png";
	final static String SECONDARY_SORTED			  = "column_secondary_sorted.png";
	final static String SECONDARY_SORTED_REVERSE	  = "column_secondary_sorted_reverse.png";
	final static String TERTIARY_SORTED				  = "column_tertiary_sorted.png";
	final static String TERTIARY_SORTED_REVERSE	   	  = "column_tertiary_sorted_reverse.png";
	
	/**
	 * SOUNDS, MUTE and ACCOUNT are bare file names matching their lowercased constant names.
	 */
	final static String SOUNDS					  = "sounds.png";
	final static String MUTE					  	= "mute.png";
	final static String ACCOUNT					  = "account.png";
}
