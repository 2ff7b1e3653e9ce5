package com.cn21.flow800.model;

import java.util.List;

/**
 * The app parameters of getParamInfoList.do, each a code and its value.
 */
public class ParamInfoList {

    private List<ParamInfo> item;

    public List<ParamInfo> getItem() {
        return item;
    }

    public static class ParamInfo {

        /**
         * The code names the setting, and its value comes as text; it is converted where it is
         * used.
         */
        private String param_code;
        private String param_value;

        public String getParam_code() {
            return param_code;
        }

        public String getParam_value() {
            return param_value;
        }
    }
}
