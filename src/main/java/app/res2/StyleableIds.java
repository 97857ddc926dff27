/*
 * Groups int arrays of attribute ids with two shared index constants for reading results by
 * position. When an array here is used to obtain a TypedArray, the value for the id at position i
 * is read back at index i, so an index only means something for the array it was taken against.
 * Every non-empty array is in ascending numeric order, and the same id can occur in several arrays
 * at different positions.
 */
package app.res2;

/** Styleable attribute arrays and indices. */
public final class StyleableIds {
  /**
   * Position 0 exists in every array except emptyAttrs and noAttrs, which have no entries.
   */
  public static final int indexStart = 0;

  /**
   * Position 1 needs at least two entries, so it is out of range for the empty arrays and for
   * one-entry arrays such as orientationAttrs, gravityAttrs, lineAttrs and focusAttrs.
   */
  public static final int indexEnd = 1;

  /**
   * Twenty-nine ids at positions 0 to 28; several also occur elsewhere at other positions, for
   * example 2130969447 sits at 13 here but at 3 in spacingAttrs.
   */
  public static final int[] viewAttrs =
      {
          2130968905,
          2130968912,
          2130968913,
          2130969191,
          2130969192,
          2130969193,
          2130969194,
          2130969195,
          2130969196,
          2130969235,
          2130969258,
          2130969259,
          2130969292,
          2130969447,
          2130969455,
          2130969463,
          2130969464,
          2130969468,
          2130969543,
          2130969573,
          2130969701,
          2130969843,
          2130969894,
          2130969901,
          2130969902,
          2130970024,
          2130970028,
          2130970159,
          2130970172
      };

  /**
   * One entry, so only indexStart applies; the same id is also position 0 of checkAttrs.
   */
  public static final int[] orientationAttrs =
      { 16842931 };

  public static final int[] gravityAttrs =
      { 16843071 };

  /**
   * No entries: a result obtained with it has length 0, so every index, indexStart included, is
   * out of range.
   */
  public static final int[] emptyAttrs =
      {  };

  /**
   * Six ids, five of which also appear in viewAttrs; for example 2130970172 is last here at 5 and
   * last there at 28.
   */
  public static final int[] spacingAttrs =
      {
          2130968905,
          2130968912,
          2130969127,
          2130969447,
          2130970028,
          2130970172
      };

  /**
   * Exactly two ids, so indexStart and indexEnd cover it fully, as they do pointAttrs,
   * anchorAttrs, dividerAttrs and the other two-entry arrays.
   */
  public static final int[] sizeAttrs =
      {
          2130969314,
          2130969556
      };

  public static final int[] textAttrs =
      {
          16842994,
          2130968974,
          2130968975,
          2130969689,
          2130969690,
          2130969839,
          2130969966,
          2130969980
      };

  /**
   * Same six ids in the same order as imageAttrs, so an index taken against one reads the same
   * attribute from the other.
   */
  public static final int[] dimensionAttrs =
      {
          16843036,
          16843156,
          16843157,
          16843158,
          16843532,
          16843533
      };

  /**
   * 16843161 is at position 1 here but at 0 in borderAttrs and focusAttrs, so indices cannot be
   * carried between these arrays.
   */
  public static final int[] colorAttrs =
      {
          16842960,
          16843161
      };

  public static final int[] borderAttrs =
      {
          16843161,
          16843849,
          16843850,
          16843851
      };

  /**
   * Empty like emptyAttrs; the two initializers create distinct array objects, so a reference
   * comparison between them is false.
   */
  public static final int[] noAttrs =
      {  };

  public static final int[] iconAttrs =
      {
          16843033,
          2130969999,
          2130970157,
          2130970158
      };

  public static final int[] paddingAttrs =
      {
          16843074,
          2130970152,
          2130970153,
          2130970154
      };

  /**
   * Seven ids; position 0 holds the same id as position 0 of bottomAttrs.
   */
  public static final int[] marginAttrs =
      {
          16842804,
          16843117,
          16843118,
          16843119,
          16843120,
          16843666,
          16843667
      };

  /**
   * Twenty-two ids at positions 0 to 21; the ids at 16, 17, 20 and 21 also appear in animAttrs, at
   * 12 to 15 there.
   */
  public static final int[] bottomAttrs =
      {
          16842804,
          2130968898,
          2130968899,
          2130968900,
          2130968901,
          2130968902,
          2130969272,
          2130969273,
          2130969274,
          2130969275,
          2130969277,
          2130969278,
          2130969279,
          2130969280,
          2130969296,
          2130969364,
          2130969396,
          2130969405,
          2130969600,
          2130969682,
          2130970072,
          2130970127
      };

  /**
   * The largest array, 127 ids at positions 0 to 126; inserting one id here shifts the index of
   * every id after it.
   */
  public static final int[] groupAttrs =
      {
          16842839,
          16842926,
          2130968832,
          2130968833,
          2130968834,
          2130968835,
          2130968836,
          2130968837,
          2130968838,
          2130968839,
          2130968840,
          2130968841,
          2130968842,
          2130968843,
          2130968844,
          2130968846,
          2130968847,
          2130968848,
          2130968849,
          2130968850,
          2130968851,
          2130968852,
          2130968853,
          2130968854,
          2130968855,
          2130968856,
          2130968857,
          2130968858,
          2130968859,
          2130968860,
          2130968861,
          2130968862,
          2130968863,
          2130968864,
          2130968868,
          2130968875,
          2130968876,
          2130968877,
          2130968878,
          2130968897,
          2130968946,
          2130968967,
          2130968968,
          2130968969,
          2130968970,
          2130968971,
          2130968977,
          2130968978,
          2130969059,
          2130969069,
          2130969141,
          2130969142,
          2130969143,
          2130969145,
          2130969146,
          2130969147,
          2130969148,
          2130969165,
          2130969167,
          2130969178,
          2130969206,
          2130969255,
          2130969256,
          2130969257,
          2130969261,
          2130969266,
          2130969284,
          2130969285,
          2130969289,
          2130969290,
          2130969291,
          2130969463,
          2130969481,
          2130969685,
          2130969686,
          2130969687,
          2130969688,
          2130969691,
          2130969692,
          2130969693,
          2130969694,
          2130969695,
          2130969696,
          2130969697,
          2130969698,
          2130969699,
          2130969868,
          2130969869,
          2130969870,
          2130969893,
          2130969895,
          2130969909,
          2130969912,
          2130969913,
          2130969914,
          2130969945,
          2130969946,
          2130969947,
          2130969948,
          2130969991,
          2130969992,
          2130970036,
          2130970095,
          2130970097,
          2130970098,
          2130970099,
          2130970101,
          2130970102,
          2130970103,
          2130970104,
          2130970115,
          2130970116,
          2130970174,
          2130970175,
          2130970177,
          2130970178,
          2130970223,
          2130970237,
          2130970238,
          2130970239,
          2130970240,
          2130970241,
          2130970242,
          2130970243,
          2130970244,
          2130970245,
          2130970246
      };

  /**
   * One id at position 0, like each other one-entry array such as shadowAttrs, badgeAttrs and
   * ratingAttrs.
   */
  public static final int[] lineAttrs =
      { 2130968942 };

  public static final int[] shadowAttrs =
      { 2130968880 };

  public static final int[] pointAttrs =
      {
          2130969908,
          2130969958
      };

  /**
   * Four ids; positions 1 to 3 hold the consecutive values 2130969056 to 2130969058.
   */
  public static final int[] cornerAttrs =
      {
          16843016,
          2130969056,
          2130969057,
          2130969058
      };

  /**
   * 16843173 sits at position 0 both here and in rippleAttrs.
   */
  public static final int[] strokeAttrs =
      {
          16843173,
          16843551,
          16844359,
          2130968881,
          2130969596
      };

  public static final int[] fillAttrs =
      {
          16843015,
          2130968972,
          2130968979,
          2130968980
      };

  public static final int[] anchorAttrs =
      {
          2130969360,
          2130970016
      };

  public static final int[] rangeAttrs =
      {
          2130968893,
          2130968894,
          2130968922,
          2130969140,
          2130969276,
          2130969410,
          2130969990,
          2130970139
      };

  /**
   * Seven consecutive ids, so position i holds 2130969397 + i; for example index 4 reads
   * 2130969401.
   */
  public static final int[] progressAttrs =
      {
          2130969397,
          2130969398,
          2130969399,
          2130969400,
          2130969401,
          2130969402,
          2130969403
      };

  /**
   * Ten ids; 2130969405 at position 7 here is at 17 in bottomAttrs and at 13 in animAttrs.
   */
  public static final int[] buttonAttrs =
      {
          16844082,
          16844083,
          16844095,
          16844143,
          16844144,
          2130969395,
          2130969404,
          2130969405,
          2130969406,
          2130970204
      };

  /**
   * Three ids; listAttrs keeps the first and last, so 16842961 is at 2 here but at 1 there.
   */
  public static final int[] frameAttrs =
      {
          16842755,
          16842960,
          16842961
      };

  public static final int[] listAttrs =
      {
          16842755,
          16842961
      };

  public static final int[] tabAttrs =
      {
          16843165,
          16843166,
          16843169,
          16843170,
          16843171,
          16843172,
          16843265,
          16843275,
          16844048,
          16844049,
          16844050,
          16844051
      };

  public static final int[] rippleAttrs =
      {
          16843173,
          16844052
      };

  public static final int[] badgeAttrs =
      { 2130969989 };

  public static final int[] chipAttrs =
      { 2130968886 };

  public static final int[] cardAttrs =
      { 2130970066 };

  public static final int[] toolbarAttrs =
      { 2130970039 };

  public static final int[] menuAttrs =
      {
          16842927,
          16842948,
          16843046,
          16843047,
          16843048,
          2130969259,
          2130969264,
          2130969777,
          2130969962
      };

  /**
   * Four ids; position 0 matches the single entry of orientationAttrs.
   */
  public static final int[] checkAttrs =
      {
          16842931,
          16842996,
          16842997,
          16843137
      };

  public static final int[] scrollAttrs =
      {
          16843436,
          16843437
      };

  /**
   * Six ids; 16842960 at position 1 here is at 2 in pagerAttrs and at 0 in colorAttrs and
   * columnAttrs.
   */
  public static final int[] switchAttrs =
      {
          16842766,
          16842960,
          16843156,
          16843230,
          16843231,
          16843232
      };

  /**
   * Twenty-three ids at positions 0 to 22; positions 7 to 11 hold the consecutive values 16843233
   * to 16843237.
   */
  public static final int[] pagerAttrs =
      {
          16842754,
          16842766,
          16842960,
          16843014,
          16843156,
          16843230,
          16843231,
          16843233,
          16843234,
          16843235,
          16843236,
          16843237,
          16843375,
          2130968845,
          2130968865,
          2130968867,
          2130968882,
          2130969190,
          2130969474,
          2130969475,
          2130969850,
          2130969960,
          2130970180
      };

  /**
   * Nine ids; positions 1 to 6 hold the consecutive values 16843052 to 16843057.
   */
  public static final int[] sliderAttrs =
      {
          16842926,
          16843052,
          16843053,
          16843054,
          16843055,
          16843056,
          16843057,
          2130969899,
          2130970018
      };

  /**
   * Three ids; 16843126 at position 0 here is at 1 in chipGroupAttrs.
   */
  public static final int[] fabAttrs =
      {
          16843126,
          16843465,
          2130969858
      };

  public static final int[] ratingAttrs =
      { 2130970007 };

  public static final int[] dividerAttrs =
      {
          2130969860,
          2130969866
      };

  /**
   * Twelve ids; positions 3 to 5 hold the consecutive values 2130969343 to 2130969345.
   */
  public static final int[] navAttrs =
      {
          16842948,
          16842987,
          16842993,
          2130969343,
          2130969344,
          2130969345,
          2130969358,
          2130969359,
          2130969609,
          2130969927,
          2130969988,
          2130970000
      };

  /**
   * Seventeen ids at positions 0 to 16; its first id is also at position 1 of headerAttrs.
   */
  public static final int[] spinnerAttrs =
      {
          16842970,
          16843039,
          16843296,
          16843364,
          2130969120,
          2130969181,
          2130969244,
          2130969442,
          2130969476,
          2130969606,
          2130969906,
          2130969907,
          2130969943,
          2130969944,
          2130970023,
          2130970032,
          2130970229
      };

  public static final int[] seekAttrs =
      {
          2130969774,
          2130969802,
          2130969910,
          2130969949,
          2130970141
      };

  /**
   * Five ids; its last, 2130969894, is at 22 in viewAttrs and at 17 in textInputAttrs.
   */
  public static final int[] chipGroupAttrs =
      {
          16842930,
          16843126,
          16843131,
          16843362,
          2130969894
      };

  public static final int[] imageAttrs =
      {
          16843036,
          16843156,
          16843157,
          16843158,
          16843532,
          16843533
      };

  /**
   * Single id, the same one found at position 1 of colorAttrs.
   */
  public static final int[] focusAttrs =
      { 16843161 };

  /**
   * Fourteen ids; positions 8 to 10 hold the consecutive values 2130970146 to 2130970148.
   */
  public static final int[] expandAttrs =
      {
          16843044,
          16843045,
          16843074,
          2130969965,
          2130969993,
          2130970034,
          2130970035,
          2130970037,
          2130970146,
          2130970147,
          2130970148,
          2130970186,
          2130970193,
          2130970194
      };

  /**
   * Sixteen ids; the twelve smaller values fill positions 0 to 11 and the four shared with
   * bottomAttrs fill 12 to 15.
   */
  public static final int[] animAttrs =
      {
          16842901,
          16842902,
          16842903,
          16842904,
          16842906,
          16842907,
          16843105,
          16843106,
          16843107,
          16843108,
          16843692,
          16844165,
          2130969396,
          2130969405,
          2130970072,
          2130970127
      };

  /**
   * Thirty ids; positions 5 to 10 hold 2130969191 to 2130969196, which sit at 3 to 8 in viewAttrs.
   */
  public static final int[] textInputAttrs =
      {
          16842927,
          16843072,
          2130968973,
          2130969129,
          2130969130,
          2130969191,
          2130969192,
          2130969193,
          2130969194,
          2130969195,
          2130969196,
          2130969701,
          2130969703,
          2130969768,
          2130969794,
          2130969840,
          2130969841,
          2130969894,
          2130970024,
          2130970026,
          2130970027,
          2130970159,
          2130970163,
          2130970164,
          2130970165,
          2130970166,
          2130970167,
          2130970168,
          2130970170,
          2130970171
      };

  public static final int[] headerAttrs =
      {
          16842752,
          16842970,
          2130969862,
          2130969865,
          2130970137
      };

  /**
   * Three ids; the last two are consecutive, 2130968914 and 2130968915.
   */
  public static final int[] rowAttrs =
      {
          16842964,
          2130968914,
          2130968915
      };

  /**
   * Three ids; positions 1 and 2 hold the consecutive values 16842994 and 16842995, and the id at
   * position 0 also appears in colorAttrs, frameAttrs, switchAttrs and pagerAttrs.
   */
  public static final int[] columnAttrs =
      {
          16842960,
          16842994,
          16842995
      };
}
