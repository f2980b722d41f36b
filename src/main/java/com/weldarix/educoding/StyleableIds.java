/*
 * Pairs each integer array of resource attribute references with named index constants, so a
 * position can be written by name instead of by number. The arrays are only read through these
 * constants: an index is correct only while it is less than its array's length and the entry at
 * that position is the one the name stands for. Within each array the values rise by one per slot,
 * and no value appears in two arrays, so any entry can be checked by adding its index to the
 * array's first value.
 */
package com.weldarix.educoding;

// Numeric references to the resources used for this project
public final class StyleableIds {

	/**
	 * Eleven entries, 0x7f010054 through 0x7f01005e, addressed by indices 0 to 10.
	 */
	public static final int[] AbsListView = {
			0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057,
			0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b,
			0x7f01005c, 0x7f01005d, 0x7f01005e};
	/**
	 * Index 6 selects the seventh entry: 0x7f010054 + 6 = 0x7f01005a.
	 */
	public static final int AbsListView_cacheColorHint = 6;
	public static final int AbsListView_choiceMode = 9;
	public static final int AbsListView_drawSelectorOnTop = 1;
	public static final int AbsListView_fastScrollAlwaysVisible = 10;
	/**
	 * Index 10 is the last slot, 0x7f01005e, so adding an entry after it would not move any
	 * existing index.
	 */
	public static final int AbsListView_fastScrollEnabled = 7;
	public static final int AbsListView_listSelector = 0;
	public static final int AbsListView_scrollingCache = 3;
	public static final int AbsListView_smoothScrollbar = 8;
	public static final int AbsListView_stackFromBottom = 2;
	public static final int AbsListView_textFilterEnabled = 4;
	public static final int AbsListView_transcriptMode = 5;
	/**
	 * Two entries; border_width takes slot 0 (0x7f010000) and border_color slot 1 (0x7f010001),
	 * which is the reverse of the order the constants are listed in.
	 */
	public static final int[] CircleImageView = {
			0x7f010000, 0x7f010001};
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;
	/**
	 * Five entries, 0x7f01005f to 0x7f010063; overScrollFooter at index 4 reads the final one.
	 */
	public static final int[] ListView = {
			0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062,
			0x7f010063};
	public static final int ListView_dividerHeight = 0;
	public static final int ListView_footerDividersEnabled = 2;
	public static final int ListView_headerDividersEnabled = 1;
	public static final int ListView_overScrollFooter = 4;
	public static final int ListView_overScrollHeader = 3;
	/**
	 * Four entries, 0x7f010005 to 0x7f010008; the two column-number constants use slots 0 and 1
	 * and the two padding constants use slots 2 and 3.
	 */
	public static final int[] PinterestLikeAdapterView = {
			0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008};
	public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
	public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
	public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
	public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
	/**
	 * A single entry, so PowerImageView_auto_play can only be 0.
	 */
	public static final int[] PowerImageView = {
			0x7f010002};
	public static final int PowerImageView_auto_play = 0;
	/**
	 * Two entries, 0x7f010067 and 0x7f010068, listed before the lower-valued PullToZoomScrollView
	 * array; the order of declarations in this class does not follow the values.
	 */
	public static final int[] PullToZoomListView = {
			0x7f010067, 0x7f010068};
	public static final int PullToZoomListView_isHeadParallax = 1;
	public static final int PullToZoomListView_listHeadView = 0;
	/**
	 * Three entries; scrollZoomView at index 2 gives 0x7f010064 + 2 = 0x7f010066.
	 */
	public static final int[] PullToZoomScrollView = {
			0x7f010064, 0x7f010065, 0x7f010066};
	public static final int PullToZoomScrollView_scrollContentView = 1;
	public static final int PullToZoomScrollView_scrollHeadView = 0;
	public static final int PullToZoomScrollView_scrollZoomView = 2;
	/**
	 * Four entries, 0x7f010069 to 0x7f01006c; isHeaderParallax at index 3 reads 0x7f01006c.
	 */
	public static final int[] PullToZoomView = {
			0x7f010069, 0x7f01006a, 0x7f01006b, 0x7f01006c};
	public static final int PullToZoomView_contentView = 1;
	public static final int PullToZoomView_headerView = 0;
	public static final int PullToZoomView_isHeaderParallax = 3;
	public static final int PullToZoomView_zoomView = 2;
	/**
	 * Sixty-five entries, from 0x7f010009 to 0x7f010049, so valid indices run from 0 to 64.
	 */
	public static final int[] View = {
			0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c,
			0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010,
			0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
			0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
			0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
			0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020,
			0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024,
			0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
			0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
			0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
			0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034,
			0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038,
			0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c,
			0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040,
			0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044,
			0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
			0x7f010049};
	/**
	 * The highest index in this class: 0x7f010009 + 64 = 0x7f010049, the last entry of View.
	 */
	public static final int View_accessibilityFocusable = 64;
	public static final int View_alpha = 48;
	public static final int View_clickable = 34;
	public static final int View_contentDescription = 45;
	public static final int View_drawingCacheQuality = 38;
	public static final int View_duplicateParentState = 40;
	public static final int View_fadeScrollbars = 16;
	public static final int View_fadingEdge = 26;
	public static final int View_fadingEdgeLength = 28;
	public static final int View_filterTouchesWhenObscured = 37;
	public static final int View_fitsSystemWindows = 12;
	public static final int View_focusable = 9;
	public static final int View_focusableInTouchMode = 10;
	public static final int View_hapticFeedbackEnabled = 44;
	/**
	 * Slot 0, 0x7f010009, the first entry of View.
	 */
	public static final int View_id = 0;
	public static final int View_importantForAccessibility = 63;
	public static final int View_isScrollContainer = 15;
	public static final int View_keepScreenOn = 39;
	public static final int View_layerType = 59;
	public static final int View_layoutDirection = 60;
	public static final int View_longClickable = 35;
	public static final int View_minHeight = 41;
	public static final int View_minWidth = 42;
	public static final int View_nextFocusDown = 32;
	public static final int View_nextFocusForward = 33;
	public static final int View_nextFocusLeft = 29;
	public static final int View_nextFocusRight = 30;
	public static final int View_nextFocusUp = 31;
	public static final int View_onClick = 46;
	public static final int View_overScrollMode = 47;
	public static final int View_padding = 4;
	public static final int View_paddingBottom = 8;
	public static final int View_paddingLeft = 5;
	public static final int View_paddingRight = 7;
	public static final int View_paddingTop = 6;
	public static final int View_requiresFadingEdge = 27;
	public static final int View_rotation = 53;
	public static final int View_rotationX = 54;
	public static final int View_rotationY = 55;
	public static final int View_saveEnabled = 36;
	public static final int View_scaleX = 56;
	public static final int View_scaleY = 57;
	public static final int View_scrollX = 2;
	public static final int View_scrollY = 3;
	public static final int View_scrollbarAlwaysDrawHorizontalTrack = 24;
	public static final int View_scrollbarAlwaysDrawVerticalTrack = 25;
	public static final int View_scrollbarDefaultDelayBeforeFade = 18;
	public static final int View_scrollbarFadeDuration = 17;
	public static final int View_scrollbarSize = 19;
	public static final int View_scrollbarStyle = 14;
	public static final int View_scrollbarThumbHorizontal = 20;
	public static final int View_scrollbarThumbVertical = 21;
	public static final int View_scrollbarTrackHorizontal = 22;
	public static final int View_scrollbarTrackVertical = 23;
	public static final int View_scrollbars = 13;
	public static final int View_soundEffectsEnabled = 43;
	public static final int View_tag = 1;
	public static final int View_textAlignment = 62;
	public static final int View_textDirection = 61;
	public static final int View_transformPivotX = 51;
	/**
	 * The constants below are sorted by name, not by index, so the slot an index refers to must be
	 * found by counting in the array.
	 */
	public static final int View_transformPivotY = 52;
	public static final int View_translationX = 49;
	public static final int View_translationY = 50;
	public static final int View_verticalScrollbarPosition = 58;
	public static final int View_visibility = 11;
	/**
	 * Ten entries, 0x7f01004a to 0x7f010053, continuing directly after the last value in View.
	 */
	public static final int[] ViewGroup = {
			0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d,
			0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051,
			0x7f010052, 0x7f010053};
	public static final int ViewGroup_addStatesFromChildren = 7;
	public static final int ViewGroup_alwaysDrawnWithCache = 6;
	public static final int ViewGroup_animateLayoutChanges = 0;
	public static final int ViewGroup_animationCache = 4;
	public static final int ViewGroup_clipChildren = 1;
	public static final int ViewGroup_clipToPadding = 2;
	public static final int ViewGroup_descendantFocusability = 8;
	public static final int ViewGroup_layoutAnimation = 3;
	public static final int ViewGroup_persistentDrawingCache = 5;
	/**
	 * Index 9 is the last slot: 0x7f01004a + 9 = 0x7f010053.
	 */
	public static final int ViewGroup_splitMotionEvents = 9;
}
