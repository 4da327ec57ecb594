/*
 * View model that exposes the shared billing client's SKU details and prepares purchase requests
 * for the UI. It reads the billing lifecycle object from the Application, so skuDetailsLiveData is
 * the same LiveData held there. launchBillingFlow builds flow parameters for one SKU and posts
 * them as a single-shot event, and an observing screen launches the purchase.
 */
package app.billing;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.obnotro.jojorlite.App;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Map;

public final class BillingViewModel extends AndroidViewModel {
    public final MutableLiveData<Map<String, SkuDetails>> skuDetailsLiveData;
    /**
     * Single-shot event, so a stored purchase request is not replayed to a new observer after a
     * configuration change.
     */
    public final SingleLiveEvent<BillingFlowParams> billingParams;

    public BillingViewModel(Application application) {
        super(application);
        App app = (App) application;
        MutableLiveData<List<Purchase>> purchases = app.getBillingClientLifecycle().purchases;
        this.skuDetailsLiveData = app.getBillingClientLifecycle().skuDetails;
        this.billingParams = new SingleLiveEvent();
    }

    public final void launchBillingFlow(@NotNull String sku) {
        // A request is posted only if details are loaded and contain the SKU. A missing map or
        // missing key falls through to the error log.
        Map<String, SkuDetails> value = skuDetailsLiveData.getValue();
        if (value != null) {
            SkuDetails skuDetails = value.get(sku);
            if (skuDetails != null) {
                BillingFlowParams build = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build();

                // postValue delivers on the main thread and may be called from any thread.
                billingParams.postValue(build);
                return;
            }
        }
        Log.e("Billing", "Could not find SkuDetails to make purchase.");
    }
}
