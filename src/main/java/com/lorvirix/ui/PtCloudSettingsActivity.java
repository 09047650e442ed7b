package com.lorvirix.ui;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.lorvirix.R;

import kotlinx.coroutines.Job;

import unnamed.AcceptTermsAction;
import unnamed.AppConfig;
import unnamed.BaseLayoutActivity;
import unnamed.ButtonBinding;
import unnamed.CheckAgreeAction;
import unnamed.CloudOperation;
import unnamed.CloudSession;
import unnamed.CloudStep;
import unnamed.EditorActionDispatcher;
import unnamed.ForwardingListener;
import unnamed.LicenseStatus;
import unnamed.LongClickActionHandler;
import unnamed.PendingSignIn;
import unnamed.PendingTermsAction;
import unnamed.PtCloudAccount;
import unnamed.PtCloudClickListener;
import unnamed.PtCloudTask;
import unnamed.SettingsTextWatcher;
import unnamed.Supplier;
import unnamed.TermsAgreement;
import unnamed.TermsFlowKind;
import unnamed.Transformer;
import unnamed.fr5;
import unnamed.l2;
import unnamed.vz4;

/**
 * The cloud account screen: sign-in with an emailed code (the agreement box must be ticked), the
 * account's trial or membership state, the terms of a signed-in account, and sign-out. What the
 * account may use is only what the server reports; the screen grants nothing itself.
 */
public final class PtCloudSettingsActivity extends BaseLayoutActivity {

    public static final int DEFAULT_FLAGS = 0;
    public static final int $stable = 0;
    public static final int classMarker = 0;
    public static final int initState = 0;

    public final int layoutId = R.layout.activity_pt_cloud_settings;
    public final ActivityResultLauncher termsLauncher;

    public TextView tvStatus;
    public TextView tvNotice;
    public View groupSignedOut;
    public EditText etEmail;
    public MaterialCheckBox cbAgree;
    public ButtonBinding signInButton;
    public View groupCode;
    public EditText etCode;
    public MaterialButton btnResend;
    public View groupAccount;
    public TextView tvAccount;
    public MaterialButton btnRecheck;
    public MaterialButton btnAcceptTerms;
    public View cardJoinLapsed;
    public MaterialButton btnJoinLapsed;

    /** The running tint pulse of the join button, if any. */
    public ValueAnimator animator;
    /** A one-line message under the form, or null. */
    public Integer noticeResId;
    /** The code request that was answered; null before one is sent. */
    public PendingSignIn pendingSignIn;
    /** The terms version the user agreed to on the terms screen before signing in. */
    public TermsAgreement agreedTerms;
    public PendingTermsAction pendingTermsAction;
    public CloudOperation operation;
    public CloudStep requestState;
    public Job signInJob;
    public Job termsJob;
    public Job recheckJob;
    public Job resumeJob;
    public Object lastCheckResult;
    /** The server's hold on new codes after a refusal; set with the notice. */
    public Object holdState;
    public Object status;
    /** The server's message when the service is closed; null while it is open. */
    public String closedReason;
    /** Set when the tiers page is opened, so the state is checked again on return. */
    public boolean recheckAfterJoin;

    public PtCloudSettingsActivity() {
        ForwardingListener callback = new ForwardingListener(18, this);
        termsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> callback.a(new l2(result)));
    }

    @Override
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public final void onContentReady(Bundle savedInstanceState) {
        tvStatus = (TextView) findViewById(R.id.tvCloudStatus);
        tvNotice = (TextView) findViewById(R.id.tvCloudNotice);
        groupSignedOut = findViewById(R.id.groupCloudSignedOut);
        etEmail = (EditText) findViewById(R.id.etCloudEmail);
        cbAgree = (MaterialCheckBox) findViewById(R.id.cbCloudAgree);
        signInButton = new ButtonBinding((MaterialButton) findViewById(R.id.btnCloudSignIn));
        groupCode = findViewById(R.id.groupCloudCode);
        etCode = (EditText) findViewById(R.id.etCloudCode);
        btnResend = (MaterialButton) findViewById(R.id.btnCloudResend);
        groupAccount = findViewById(R.id.groupCloudAccount);
        tvAccount = (TextView) findViewById(R.id.tvCloudAccount);
        btnRecheck = (MaterialButton) findViewById(R.id.btnCloudRecheck);
        btnAcceptTerms = (MaterialButton) findViewById(R.id.btnCloudAcceptTerms);
        cardJoinLapsed = findViewById(R.id.cardCloudJoinLapsed);
        btnJoinLapsed = (MaterialButton) findViewById(R.id.btnCloudJoinLapsed);

        signInButton.button.setOnClickListener(new PtCloudClickListener(this, 0));
        findViewById(R.id.tvCloudAgree).setOnClickListener(new PtCloudClickListener(this, 1));
        findViewById(R.id.tvCloudTermsLink).setOnClickListener(v -> launchTermsFlow(TermsFlowKind.SIGN_IN, null, null));
        findViewById(R.id.btnCloudVerify).setOnClickListener(new PtCloudClickListener(this, 2));
        btnResend.setOnClickListener(new PtCloudClickListener(this, 3));
        findViewById(R.id.btnCloudChangeEmail).setOnClickListener(new PtCloudClickListener(this, 4));
        btnRecheck.setOnClickListener(new PtCloudClickListener(this, 5));
        btnJoinLapsed.setOnClickListener(new PtCloudClickListener(this, 6));
        btnJoinLapsed.setOnLongClickListener(new LongClickActionHandler(5, this));
        btnAcceptTerms.setOnClickListener(new PtCloudClickListener(this, 7));
        findViewById(R.id.btnCloudSignOut).setOnClickListener(new PtCloudClickListener(this, 8));
        tvStatus.setOnClickListener(new PtCloudClickListener(this, 9));
        cbAgree.setOnCheckedChangeListener((button, checked) -> {
            cbAgree.setErrorShown(false);
            updateUi();
        });
        etEmail.addTextChangedListener(new SettingsTextWatcher(this, 0));
        etCode.addTextChangedListener(new SettingsTextWatcher(this, 1));
        etCode.setOnEditorActionListener(new EditorActionDispatcher(2, this));
        updateUi();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The account state is read again on every return, and polled once more after the tiers
        // page was opened.
        if (resumeJob != null) {
            resumeJob.cancel(null);
        }
        resumeJob = vz4.c(fr5.a(this), null, null, new PtCloudTask(this, null, null, recheckAfterJoin, null, 1), 3);
    }

    /** Shows the stored account state; the screen never changes it on its own. */
    public final void handleAuthResult() {
        updateUi();
    }

    public final void refreshState() {
        updateUi();
    }

    /** Asks the server for a sign-in code for email; a second request for the same email is a resend. */
    public final void requestCode(String email) {
        if (requestState != null) {
            return;
        }
        PendingSignIn pending = pendingSignIn;
        boolean isResend = pending != null && pending.email.equals(email);
        requestState = CloudStep.REQUEST_CODE;
        noticeResId = null;
        updateUi();
        signInJob = vz4.c(fr5.a(this), null, null, new PtCloudTask(this, email, null, isResend, null, 0), 3);
    }

    /** Sends the entered code for the pending sign-in. */
    public final void verifyCode() {
        PendingSignIn pending = pendingSignIn;
        String code = etCode.getText().toString().trim();
        if (pending == null || code.length() == 0 || requestState != null) {
            return;
        }
        requestState = CloudStep.VERIFY_CODE;
        noticeResId = null;
        updateUi();
        signInJob = vz4.c(fr5.a(this), null, null, new PtCloudTask(this, pending.email, code, false, null, 2), 3);
    }

    /**
     * Sign-in needs the terms: with terms agreed on the terms screen, onAgreed gets them and the
     * code is requested with them; otherwise launch requests the code. Without either, the terms
     * screen opens and its result ticks the agreement box.
     */
    public final void launchTermsFlow(TermsFlowKind kind, Supplier launch, Transformer onAgreed) {
        TermsAgreement agreed = agreedTerms;
        if (kind == TermsFlowKind.SIGN_IN && agreed != null && onAgreed != null) {
            onAgreed.transform(agreed);
            return;
        }
        if (kind == TermsFlowKind.SIGN_IN && launch != null) {
            launch.get();
            return;
        }
        openTerms(kind == TermsFlowKind.SIGN_IN ? CheckAgreeAction.INSTANCE : AcceptTermsAction.INSTANCE);
    }

    /** The signed-in account must accept new terms before the service works again. */
    public final void requestAccountTerms() {
        launchTermsFlow(TermsFlowKind.ACCOUNT, null, null);
    }

    public final void openTerms(PendingTermsAction action) {
        pendingTermsAction = action;
        termsLauncher.launch(new Intent(this, PtCloudTermsActivity.class));
    }

    /** Reads the trial or membership state again, polling once more for a running trial. */
    public final void launchRecheck() {
        if (recheckJob != null && recheckJob.isActive()) {
            return;
        }
        updateUi();
        recheckJob = vz4.c(fr5.a(this), null, null, new PtCloudTask(this, null, null, true, null, 1), 3);
    }

    public final void updateUi() {
        if (tvStatus == null) {
            return;
        }
        CloudSession session = AppConfig.getSession();
        boolean signedIn = session.isSignedIn();
        PtCloudAccount account = session.getAccount();
        LicenseStatus state = signedIn && account != null ? account.statusAt(System.currentTimeMillis()) : null;
        boolean busy = requestState != null;

        if (closedReason != null) {
            tvStatus.setText(closedReason);
        } else if (!signedIn) {
            tvStatus.setText(R.string.settings_pt_cloud_summary_pitch);
        } else if (state == LicenseStatus.TRIAL && account.entitledUntilMs != null) {
            tvStatus.setText(getString(R.string.settings_pt_cloud_summary_trial, java.text.DateFormat.getDateInstance().format(new java.util.Date(account.entitledUntilMs))));
        } else if (state == LicenseStatus.TRIAL_ENDED) {
            tvStatus.setText(R.string.settings_pt_cloud_summary_trial_ended);
        } else if (state == LicenseStatus.INACTIVE) {
            tvStatus.setText(R.string.settings_pt_cloud_summary_inactive);
        } else if (state == LicenseStatus.TERMS_REQUIRED) {
            tvStatus.setText(R.string.settings_pt_cloud_summary_terms_required);
        } else if (state == LicenseStatus.MEMBER) {
            tvStatus.setText(R.string.pt_cloud_display_name);
        } else {
            tvStatus.setText(R.string.settings_pt_cloud_summary_off);
        }

        Integer notice = noticeResId;
        tvNotice.setVisibility(notice != null ? View.VISIBLE : View.GONE);
        if (notice != null) {
            tvNotice.setText(notice.intValue());
        }

        PendingSignIn pending = pendingSignIn;
        groupSignedOut.setVisibility(!signedIn && pending == null ? View.VISIBLE : View.GONE);
        groupCode.setVisibility(!signedIn && pending != null ? View.VISIBLE : View.GONE);
        groupAccount.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        signInButton.button.setEnabled(!busy && etEmail.getText().toString().trim().length() > 0);
        btnResend.setEnabled(!busy && holdState == null);
        findViewById(R.id.btnCloudVerify).setEnabled(!busy && etCode.getText().toString().trim().length() > 0);

        if (signedIn) {
            tvAccount.setText(account != null && account.email != null ? getString(R.string.pt_cloud_signed_in_as, account.email) : "");
            btnRecheck.setEnabled(recheckJob == null || !recheckJob.isActive());
            btnAcceptTerms.setVisibility(state == LicenseStatus.TERMS_REQUIRED ? View.VISIBLE : View.GONE);
            btnAcceptTerms.setEnabled(termsJob == null || !termsJob.isActive());
        }
        boolean lapsed = state == LicenseStatus.TRIAL_ENDED || state == LicenseStatus.INACTIVE;
        cardJoinLapsed.setVisibility(lapsed ? View.VISIBLE : View.GONE);
        // Tapping the status of a lapsed account leads to the join card.
        tvStatus.setClickable(lapsed);
    }
}
