/*
 * Two enums: Set_Enity pairs a label string with an int image value, and Set_Notice lists four
 * bare constants with no data.
 */
package com.selvobex.focuscountdown.Enity;

import com.chu.mylibrary.R;

public class Custom_Enums {
    public enum Set_Enity {
        Set_Enity1("问题反馈", R.drawable.set_feedback),
        Set_Enity2("检测更新", R.drawable.set_update),
        Set_Enity3("隐私政策", R.drawable.set_proli),
        Set_Enity4("服务协议", R.drawable.set_server),
        /**
         * These two pass 0 as imgs; values() and ordinal() follow declaration order, so Set_Enity5
         * comes last.
         */
        Set_Enity7("个人信息收集清单",0),
        Set_Enity8("第三方信息共享清单",0),
        Set_Enity5("设置", R.drawable.set_set);

        private String t1;
        private int imgs;

         Set_Enity(String t1, int imgs) {
            this.t1 = t1;
            this.imgs = imgs;
        }


        public String getT1() {
            return t1;
        }

        /**
         * Each enum constant is a single shared instance, so this setter changes the label for
         * every user of that constant.
         */
        public void setT1(String t1) {
            this.t1 = t1;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }


    public enum Set_Notice {
        Feedback,
        Version,
        Pri_Poli_Agreen,
        Set,
    }


}
