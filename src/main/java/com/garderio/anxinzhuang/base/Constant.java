package com.garderio.anxinzhuang.base;

public class Constant {
    /** Consent text of the first-launch dialog; holds both agreement titles that get link spans. */
    public static final String xieyi = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读《用户协议》和《隐私政策》，"
            + "了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述协议。";
    /** Preference key prefix of the once-only service tip, joined with the user type. */
    public static final String SERVICE_TYPE = "service_type_";
}
