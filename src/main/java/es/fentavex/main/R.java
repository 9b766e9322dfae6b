package es.fentavex.main;

public final class R {
    public static final class raw {
        public static final int helpshiftinstallconfig = 0x7f070000;
    }
    public static final class drawable {
        public static final int notify_icon_large = 0x7f0200d1;
        public static final int notify_icon_small = 0x7f0200d2;
    }
}
