/*
 * Holds the string name of the C2D_MESSAGE permission constant.
 */
package text.free.messenger.com.mymessengers;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="text.free.clonapp.messenger.permission.C2D_MESSAGE";
    }
}
