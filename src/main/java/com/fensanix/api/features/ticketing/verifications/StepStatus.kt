/*
 * The four states a workflow step can be in, matched by constant name.
 */
package com.fensanix.api.features.ticketing.verifications

enum class StepStatus {
    Todo, Pending, Complete, Failed
}
