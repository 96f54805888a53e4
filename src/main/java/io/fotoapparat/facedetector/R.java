package io.fotoapparat.facedetector;

public final class R {

    private R() {}

    public static final class attr {
        public static final int rectanglesColor = 0x7f03019a;

        public static final int rectanglesStrokeWidth = 0x7f03019b;


        private attr() {}
    }

    public static final class string {
        public static final int app_name = 0x7f0d0029;

        private string() {}
    }

    public static final class styleable {
        public static final int[] RectanglesView = {
            0x7f03019a, 0x7f03019b
        };

        public static final int RectanglesView_rectanglesColor = 0;

        public static final int RectanglesView_rectanglesStrokeWidth = 1;


        private styleable() {}
    }

}
