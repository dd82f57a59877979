/* Stand-in for the ChinaUMS unified payment SDK, not served; payments are not made: every request answers "cancelled". */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
