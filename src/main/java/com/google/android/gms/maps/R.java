package com.google.android.gms.maps;

public final class R {
    private R() {}

    public static final class attr {
        public static final int ambientEnabled = 0x7f040032;
        public static final int backgroundColor = 0x7f040045;
        public static final int cameraBearing = 0x7f040088;
        public static final int cameraMaxZoomPreference = 0x7f040089;
        public static final int cameraMinZoomPreference = 0x7f04008a;
        public static final int cameraTargetLat = 0x7f04008b;
        public static final int cameraTargetLng = 0x7f04008c;
        public static final int cameraTilt = 0x7f04008d;
        public static final int cameraZoom = 0x7f04008e;
        public static final int latLngBoundsNorthEastLatitude = 0x7f040233;
        public static final int latLngBoundsNorthEastLongitude = 0x7f040234;
        public static final int latLngBoundsSouthWestLatitude = 0x7f040235;
        public static final int latLngBoundsSouthWestLongitude = 0x7f040236;
        public static final int liteMode = 0x7f040295;
        public static final int mapId = 0x7f04029a;
        public static final int mapType = 0x7f04029b;
        public static final int uiCompass = 0x7f040456;
        public static final int uiMapToolbar = 0x7f040457;
        public static final int uiRotateGestures = 0x7f040458;
        public static final int uiScrollGestures = 0x7f040459;
        public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f04045a;
        public static final int uiTiltGestures = 0x7f04045b;
        public static final int uiZoomControls = 0x7f04045c;
        public static final int uiZoomGestures = 0x7f04045d;
        public static final int useViewLifecycle = 0x7f040461;
        public static final int zOrderOnTop = 0x7f040480;

        private attr() {}
    }

    public static final class id {
        public static final int hybrid = 0x7f0900fb;
        public static final int none = 0x7f090171;
        public static final int normal = 0x7f090172;
        public static final int satellite = 0x7f090199;
        public static final int terrain = 0x7f0901e7;

        private id() {}
    }

    public static final class styleable {
        public static final int[] MapAttrs = { 0x7f040032, 0x7f040045, 0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b, 0x7f04008c, 0x7f04008d, 0x7f04008e, 0x7f040233, 0x7f040234, 0x7f040235, 0x7f040236, 0x7f040295, 0x7f04029a, 0x7f04029b, 0x7f040456, 0x7f040457, 0x7f040458, 0x7f040459, 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f040461, 0x7f040480 };
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_backgroundColor = 1;
        public static final int MapAttrs_cameraBearing = 2;
        public static final int MapAttrs_cameraMaxZoomPreference = 3;
        public static final int MapAttrs_cameraMinZoomPreference = 4;
        public static final int MapAttrs_cameraTargetLat = 5;
        public static final int MapAttrs_cameraTargetLng = 6;
        public static final int MapAttrs_cameraTilt = 7;
        public static final int MapAttrs_cameraZoom = 8;
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
        public static final int MapAttrs_liteMode = 13;
        public static final int MapAttrs_mapId = 14;
        public static final int MapAttrs_mapType = 15;
        public static final int MapAttrs_uiCompass = 16;
        public static final int MapAttrs_uiMapToolbar = 17;
        public static final int MapAttrs_uiRotateGestures = 18;
        public static final int MapAttrs_uiScrollGestures = 19;
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
        public static final int MapAttrs_uiTiltGestures = 21;
        public static final int MapAttrs_uiZoomControls = 22;
        public static final int MapAttrs_uiZoomGestures = 23;
        public static final int MapAttrs_useViewLifecycle = 24;
        public static final int MapAttrs_zOrderOnTop = 25;

        private styleable() {}
    }
}
