/*
 * Maps each variable name declared in a layout, and each bindable property name, to an int id.
 * Generated binding classes compare these ids to decide which variable to set and which
 * expressions to re-evaluate after a property change is notified. Each name must keep a distinct
 * id, and code refers to the constants rather than to the numbers.
 */
package com.elmera.android;

/**
 * The ids of the bindable variables and properties, as data binding generates them (the binding
 * classes notify and dispatch these numbers).
 */
public class BR {
  /**
   * Id 0 is _all: notifying it marks every property of a binding as changed at once.
   */
  public static final int _all = 0;
  public static final int cameraClass = 1;
  public static final int header = 2;
  public static final int classFirst = 3;
  public static final int secondClass = 4;
  public static final int album = 5;
  public static final int folderName = 6;
  public static final int gridColumns = 7;
  public static final int gridSpacing = 8;
  public static final int dialog = 9;
  public static final int title = 10;
  public static final int downloadState = 11;
  public static final int firstClass = 12;
  public static final int scrollOffset = 13;
  public static final int label = 14;
  public static final int path = 15;
  public static final int firstClassType = 16;
  public static final int position = 17;
  public static final int viewModel = 18;
  /**
   * The values skip numbers here and in a few other places. Nothing in this class depends on the
   * ids being consecutive.
   */
  public static final int downloading = 22;
  public static final int flag = 23;
  public static final int enabled = 24;
  public static final int deleteEnabled = 25;
  public static final int highlighted = 26;
  public static final int loading = 27;
  public static final int cancelEnabled = 28;
  public static final int switchOn = 29;
  public static final int switchEnabled = 30;
  public static final int item = 31;
  public static final int text = 32;
  public static final int pinLength = 33;
  public static final int classSecond = 35;
  public static final int callback = 36;
  public static final int count = 37;
  public static final int peopleClass = 38;
  public static final int castEnabled = 39;
  public static final int option = 40;
  public static final int selected = 41;
  public static final int filter = 42;
  public static final int progress = 43;
  public static final int timeMachineClass = 44;
  public static final int browseClass = 45;
  public static final int selectedState = 46;
  public static final int itemSelected = 47;
  public static final int checked = 48;
  public static final int targetClass = 49;
  public static final int subtitle = 50;
  public static final int thirdClass = 51;
  public static final int secondPane = 52;
  public static final int status = 54;
  public static final int folderTitle = 55;
  public static final int query = 56;
  public static final int mapClass = 57;
  public static final int state = 58;
  public static final int secondClassType = 59;
  public static final int presenter = 60;
  public static final int presenterThree = 61;
  public static final int pageIndex = 62;
  public static final int model = 63;
  public static final int settingsClass = 66;
  public static final int owner = 67;
}
