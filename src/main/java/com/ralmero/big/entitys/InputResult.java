/*
 * Reply holder whose only exposed part is the list of TransResultDTO translation items.
 */
package com.ralmero.big.entitys;

import java.util.List;

/**
 * 百度翻译接口的应答。
 */
public class InputResult {
    private String from;
    private String to;
    private List<TransResultDTO> trans_result;

    public List<TransResultDTO> getTrans_result() {
        return trans_result;
    }
}
