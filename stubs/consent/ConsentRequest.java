// Stand-in for Google UMP's ConsentForm: only its dismissed-listener type.
package consent;

public interface ConsentRequest {
    /** Told when the consent form is done; the error is null on success. */
    interface OnCompleteListener {
        void onComplete(ConsentError error);
    }
}
