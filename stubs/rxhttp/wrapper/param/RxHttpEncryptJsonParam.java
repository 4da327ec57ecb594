// Stand-in for the RxHttpEncryptJsonParam that RxHttp's annotation processor makes from the app's
// @Param EncryptJsonParam (neither is served): a JSON request whose body EncryptJsonParam encrypts.
package rxhttp.wrapper.param;

import app.network.param.EncryptJsonParam;

public class RxHttpEncryptJsonParam extends RxHttpJsonParam {
    public RxHttpEncryptJsonParam(EncryptJsonParam param) {
        super(param);
    }
}
