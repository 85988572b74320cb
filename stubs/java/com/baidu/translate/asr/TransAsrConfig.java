// Stand-in for the cloud speech-translation SDK's config (the cloud service can't be had here): the keys are not used.
package com.baidu.translate.asr;

public class TransAsrConfig {

    public TransAsrConfig(String appId, String secretKey) {
    }
}
