package com.melsalix.adIntegration.ExternalConfiguration;

/**
 * Settings of the ad configuration that hold for every slot.
 */
public class MelsalixConfig {
    private final AdsSoundSettingStates adsSoundSetting;

    public MelsalixConfig(AdsSoundSettingStates adsSoundSetting) {
        this.adsSoundSetting = adsSoundSetting;
    }

    public AdsSoundSettingStates getAdsSoundSetting() {
        return adsSoundSetting;
    }
}
