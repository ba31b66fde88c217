/*
 * Update-check response whose payload gives the APK version, the APK field and an int
 * android_update value.
 */
package ddg.purchase.b2b.entity;

public class UpdateInfo extends SimpleResult1 {
    public DataEntity data;

    @Override
    public String toString() {
        return "UpdateInfo{" +
                "data=" + data +
                '}';
    }

    public static class DataEntity {
        public String adt_mobile_apk_version;
        public String adt_mobile_apk;

        public int android_update;

        /**
         * The printed text leaves out android_update.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "adt_mobile_apk='" + adt_mobile_apk + '\'' +
                    ", adt_mobile_apk_force_version='" + "" + '\'' +
                    ", adt_mobile_apk_version='" + adt_mobile_apk_version + '\'' +
                    '}';
        }
    }
}
