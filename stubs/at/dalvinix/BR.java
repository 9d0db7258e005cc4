// Stands in for at.dalvinix.BR, which the data binding compiler generates: one id a binding
// variable, in name order, with 0 for "all properties".
package at.dalvinix;

public class BR {
  public static final int _all = 0;
  public static final int alarm = 1;
  public static final int bitmap = 2;
  public static final int blog = 3;
  public static final int callback = 4;
  public static final int device = 5;
  public static final int enabled = 6;
  public static final int flag = 7;
  public static final int image = 8;
  public static final int imageUri = 9;
  public static final int infoData = 10;
  public static final int item = 11;
  public static final int items = 12;
  public static final int summary = 13;
  public static final int text = 14;
  public static final int textModel = 15;
  public static final int trackerDevice = 16;
  public static final int user = 17;
  public static final int viewModel = 18;
}
