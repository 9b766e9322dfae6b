/*
 * Holds the package-scoped permission name as a constant for reuse.
 */
package es.fentavex.championsarena;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "es.fentavex.championsarena.permission.C2D_MESSAGE";
    }
}
