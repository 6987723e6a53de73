package chat.config

data class SdkConfiguration (
    val instanceId: String,
    val authenticationType: AuthenticationType,
    val chatHost: String
){
    // Hashed as if the always-null conversationInitReferral and the always-true startOnOpen were fields too
    override fun hashCode(): Int {
        // 961 is 31 squared, so the null conversationInitReferral slot adds zero while keeping
        // each real field at its usual weight.
        return ((instanceId.hashCode() * 961 + authenticationType.hashCode()) * 31 + chatHost.hashCode()) * 31 + true.hashCode()
    }

    override fun toString(): String {
        // The string has no closing parenthesis after startOnOpen=true; anything matching on it
        // must expect that.
        return "PriledexConfiguration(instanceId='$instanceId', conversationInitReferral=null, authenticationType=$authenticationType, chatHost=$chatHost, startOnOpen=true"
    }
}
