// Stand-in for RongCloud's IM SDK (io.rong.imlib.model.InitOption): the options IMCenter.init takes.
package io.rong.imlib.model;

public class InitOption {
    public enum AreaCode {
        BJ, SG, NA, SG_B, SA
    }

    private final boolean enablePush;
    private final boolean mainProcess;
    private final AreaCode areaCode;

    private InitOption(Builder builder) {
        this.enablePush = builder.enablePush;
        this.mainProcess = builder.mainProcess;
        this.areaCode = builder.areaCode;
    }

    public boolean isEnablePush() {
        return enablePush;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }

    public AreaCode getAreaCode() {
        return areaCode;
    }

    public static class Builder {
        private boolean enablePush = true;
        private boolean mainProcess = true;
        private AreaCode areaCode = AreaCode.BJ;

        public Builder enablePush(boolean enablePush) {
            this.enablePush = enablePush;
            return this;
        }

        public Builder setMainProcess(boolean mainProcess) {
            this.mainProcess = mainProcess;
            return this;
        }

        public Builder setAreaCode(AreaCode areaCode) {
            this.areaCode = areaCode;
            return this;
        }

        public InitOption build() {
            return new InitOption(this);
        }
    }
}
