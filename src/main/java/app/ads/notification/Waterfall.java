package app.ads.notification;

public final class Waterfall {

    public static final Waterfall instance = new Waterfall();

    public static Waterfall getInstance() {
        return instance;
    }

    /**
     * A file of the caller's and its hashes, as NextRequest sends them in "fh".
     */
    public static final class FileHash {
        public String name;
        public String file;
        public String newFile;
        public long time;
    }
}
