package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageView;

/**
 * The activity-result contract Launcher registers for the gallery wallpaper: it opens the
 * cropper with the given options (SettingsAdapter, key GALLERY) and hands back its crop result.
 * kind tells which request this contract serves (1 = the gallery crop).
 */
public final class ResultContract extends ActivityResultContract<CropImageContractOptions, CropImageView.CropResult> {
    /**
     * kind is only stored. Every kind opens the cropper and parses its result the same way.
     */
    public final int kind;
    /**
     * Both the intent and the result go through this one cropper contract, so the result is
     * exactly the cropper's.
     */
    private final CropImageContract cropContract = new CropImageContract();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, CropImageContractOptions input) {
        return cropContract.createIntent(context, input);
    }

    @Override
    public CropImageView.CropResult parseResult(int resultCode, Intent intent) {
        return cropContract.parseResult(resultCode, intent);
    }
}
