// Stand-in for RxHttp's generated RxHttpNoBodyParam (RxHttp is not served): a request without body,
// such as a GET.
package rxhttp.wrapper.param;

public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }
}
