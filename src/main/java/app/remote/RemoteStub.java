/*
 * Binder stub that receives sign-in callback transactions and handles them by code. The
 * constructor registers this object as the local interface for the given descriptor, and
 * onTransact checks that descriptor on each user call before it reads the payload. Code 8 is
 * forwarded to the client's handler thread.
 */
package app.remote;

import client.ClientCallbacks;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import tasks.DispatchRunnable;

public class RemoteStub extends Binder implements IInterface {

    public RemoteStub(String str) {
        attachInterface(this, str);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled = true;
        // Codes above IBinder.LAST_CALL_TRANSACTION (16777215) are system transactions and are
        // offered to Binder first. User codes must begin with the matching interface token, or
        // enforceInterface throws SecurityException.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // The cast requires this object to be a SignInCallbacks, and case 8 also requires a
        // ClientCallbacks; otherwise a ClassCastException is thrown.
        signin.SignInCallbacks callbacks = (signin.SignInCallbacks) this;
        switch (i) {
            case 3:
                ConnectionResult connectionResult = (ConnectionResult) ParcelHelper.readParcelable(parcel, ConnectionResult.CREATOR);
                zaa resultData = (zaa) ParcelHelper.readParcelable(parcel, zaa.CREATOR);
                break;
            case 4:
            case 6:
                Status status = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                break;
            case 7:
                Status status2 = (Status) ParcelHelper.readParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelHelper.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                break;
            // Posting moves handling of the zak result off the binder thread and onto the client's
            // handler thread.
            case 8:
                ((ClientCallbacks) callbacks).handler.post(new DispatchRunnable((ClientCallbacks) callbacks, (zak) ParcelHelper.readParcelable(parcel, zak.CREATOR), 1, null));
                break;
            case 9:
                zag parcelData = (zag) ParcelHelper.readParcelable(parcel, zag.CREATOR);
                break;
            default:
                return false;
        }
        // Only handled codes reach this point, and they write the no-exception header that the
        // caller reads before any reply data.
        parcel2.writeNoException();
        return handled;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
