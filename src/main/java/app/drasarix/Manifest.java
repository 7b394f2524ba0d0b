/*
 * Holds the app's custom permission name as a string constant.
 */
package app.drasarix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="app.drasarix.permission.C2D_MESSAGE";
  }
}
