package com.EvmeNex.Pay;

/**
 * Receives the result of one purchase: the pay point bought, or the pay point and the error text.
 */
public interface IPayListener {
    void paySuccess(PayBean payBean);

    void payError(PayBean payBean, String error);
}
