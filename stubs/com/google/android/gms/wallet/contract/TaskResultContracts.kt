// Stand-in for Google Pay's activity-result contract (play-services-wallet, which no registry
// serves): a finished task's outcome is answered at once; nothing is started.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class ApiTaskResult<T>(val result: T?, val status: Status)

object TaskResultContracts {
    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {
        override fun createIntent(context: Context, input: Task<PaymentData>) = Intent()

        /**
         * Always reports a cancelled status, whatever the result code or data, where Google's
         * contract takes the status from the returned result.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) =
            ApiTaskResult(intent?.let { PaymentData.getFromIntent(it) }, Status(CommonStatusCodes.CANCELED))

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<ApiTaskResult<PaymentData>>? {
            if (!input.isComplete) return null
            val status = when {
                input.isSuccessful -> Status(CommonStatusCodes.SUCCESS)
                else -> (input.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR)
            }
            return SynchronousResult(ApiTaskResult(if (input.isSuccessful) input.result else null, status))
        }
    }
}
