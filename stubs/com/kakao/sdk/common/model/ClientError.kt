// Stand-in for com.kakao.sdk.common.model.ClientError / ClientErrorCause (Kakao SDK v2, not served).
package com.kakao.sdk.common.model

enum class ClientErrorCause {
    Cancelled, NotSupported, TokenNotFound
}

class ClientError(val reason: ClientErrorCause, message: String) : RuntimeException(message)
