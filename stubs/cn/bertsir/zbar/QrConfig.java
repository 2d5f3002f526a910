// Stand-in for the zbar scanner's QrConfig (cn.bertsir.zbar, not served): the scanner here picks a
// picture and decodes it with zxing, so only the title is used; the camera-view options are accepted.
package cn.bertsir.zbar;

public class QrConfig {

    String titleText = "扫描二维码";

    public static class Builder {
        private final QrConfig mConfig = new QrConfig();

        public Builder setTitleText(String text) {
            mConfig.titleText = text;
            return this;
        }

        // 以下是相机扫描框的样式，选图识别时没有扫描框
        public Builder setDesText(String text) {
            return this;
        }

        public Builder setShowDes(boolean show) {
            return this;
        }

        public Builder setShowLight(boolean show) {
            return this;
        }

        public Builder setShowTitle(boolean show) {
            return this;
        }

        public Builder setShowAlbum(boolean show) {
            return this;
        }

        public Builder setCornerColor(int color) {
            return this;
        }

        public Builder setLineColor(int color) {
            return this;
        }

        public Builder setLineSpeed(int speed) {
            return this;
        }

        public Builder setPlaySound(boolean play) {
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            return this;
        }

        public Builder setTitleTextColor(int color) {
            return this;
        }

        public QrConfig create() {
            return mConfig;
        }
    }
}
