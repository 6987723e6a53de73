/*
 * Collects pointer samples into a curve state and fits low-degree polynomials by least squares.
 * updateCurveState clears both sides on a press, adds historical and current positions while the
 * pointer is not released, and clears again on a release after a pause over 40 ms. fitPolynomial
 * builds power bases of the sample positions, orthonormalizes them by Gram-Schmidt into Q and R,
 * and back-substitutes to fill up to three coefficients. dotProduct is the inner product both
 * steps use.
 */
package app.util

import checks.PreconditionChecks
import kotlin.math.sqrt
import offset.Interpolation
import pointer.PointsChecker
import pointer.PointsPacket
import velocity.CurveSide
import velocity.CurveStateHolder

fun updateCurveState(
    state: CurveStateHolder,
    packet: PointsPacket,
    eventTimeMs: Long
) {
    val curve = state.curve
    val previousSideInfo = curve.previousSide as CurveSide
    val currentSideInfo = curve.currentSide as CurveSide
    if (PointsChecker.changedToDown(packet)) {
        currentSideInfo.samples.fill(null)
        currentSideInfo.index = 0
        previousSideInfo.samples.fill(null)
        previousSideInfo.index = 0
        curve.lastEventTime = 0L
    }
    // The packet time is used both as the current sample's time and as the new lastEventTime.
    val arcLength = packet.uptimeMillis
    if (!PointsChecker.changedToUp(packet)) {
        val previousPoints = packet.historical ?: emptyList()
        val size = previousPoints.size
        var i = 0
        while (i < size) {
            val point = previousPoints[i]
            // Each historical point keeps its own uptime, while its position is passed through
            // Interpolation.subtract with eventTimeMs before being added.
            val interpolated = Interpolation.subtract(point.position, eventTimeMs)
            curve.addPoint(point.uptimeMillis, interpolated)
            i++
        }
        val endPoint = Interpolation.subtract(packet.position, eventTimeMs)
        curve.addPoint(arcLength, endPoint)
    }
    // A release after a pause of more than 40 ms discards the collected samples
    if (PointsChecker.changedToUp(packet)) {
        // Example: with lastEventTime 1000 a release at 1050 gives a gap of 50, above 40, so the
        // samples are cleared; a release at 1030 keeps them.
        val gapTime = arcLength - curve.lastEventTime
        if (gapTime > 40L) {
            currentSideInfo.samples.fill(null)
            currentSideInfo.index = 0
            previousSideInfo.samples.fill(null)
            previousSideInfo.index = 0
            curve.lastEventTime = 0L
        }
    }
    // This runs after any reset, so lastEventTime always ends as this packet's time.
    curve.lastEventTime = arcLength
}

/**
 * Loops over a's length, so b must be at least as long as a.
 */
fun dotProduct(a: FloatArray, b: FloatArray): Float {
    val length = a.size
    var sum = 0f
    for (i in 0 until length) {
        sum += a[i] * b[i]
    }
    return sum
}

fun fitPolynomial(
    dependentOrIndep: FloatArray,
    independent: FloatArray,
    numPoints: Int,
    outputCoefficients: FloatArray
) {
    val normalizedDep = dependentOrIndep
    val normalizedIndep = independent
    if (numPoints == 0) {
        PreconditionChecks.fail("At least one point must be provided")
    }
    val maxNumCoeffs = 2
    // Degree is capped at 2 and limited by the sample count: 1 point fits a constant, 2 a line, 5
    // a quadratic with 3 coefficients; outputCoefficients needs room for nCoeffs values.
    val targetNumCoeffs = minOf(maxNumCoeffs, numPoints - 1)
    val nCoeffs = targetNumCoeffs + 1
    val polynomialBasesMatrix = Array(nCoeffs) { FloatArray(numPoints) }
    var j = 0
    while (j < numPoints) {
        // Row i holds x to the power i for each sample, so x = 2 gives the column 1, 2, 4.
        polynomialBasesMatrix[0][j] = 1f
        var i = 1
        while (i < nCoeffs) {
            val prevRow = polynomialBasesMatrix[i - 1]
            val currRow = polynomialBasesMatrix[i]
            currRow[j] = prevRow[j] * normalizedDep[j]
            i++
        }
        j++
    }
    // QR decomposition of the bases by Gram-Schmidt orthonormalization
    val orthogonalBasis = Array(nCoeffs) { FloatArray(numPoints) }
    val rMatrix = Array(nCoeffs) { FloatArray(nCoeffs) }
    j = 0
    while (j < nCoeffs) {
        val basisJ = orthogonalBasis[j]
        val polyJ = polynomialBasesMatrix[j]
        polyJ.forEachIndexed { idx, v -> basisJ[idx] = v }
        // Projections onto the earlier orthonormal vectors are removed so basis j becomes
        // orthogonal to them.
        for (i in 0 until j) {
            val basisI = orthogonalBasis[i]
            val dp = dotProduct(basisJ, basisI)
            for (k in 0 until numPoints) {
                basisJ[k] -= dp * basisI[k]
            }
        }
        val dot = dotProduct(basisJ, basisJ)
        var norm = sqrt(dot)
        // A near-zero norm means a basis is linearly dependent, for example
        // when every sample has the same position, so no fit exists.
        val minNorm = 1e-6f
        if (norm < minNorm) {
            throw IllegalArgumentException("Vectors are linearly dependent or zero so no solution")
        }
        val invNorm = 1f / norm
        var k = 0
        while (k < numPoints) {
            basisJ[k] *= invNorm
            k++
        }
        // Despite the name, rMatrix[j] is row j of R: entry i is q_j dotted with x to the power i
        // for i >= j, and zero below the diagonal.
        val rCol = rMatrix[j]
        var i = 0
        while (i < nCoeffs) {
            if (i < j) {
                rCol[i] = 0f
            } else {
                val basisI = polynomialBasesMatrix[i]
                rCol[i] = dotProduct(basisJ, basisI)
            }
            i++
        }
        j++
    }
    // Back substitution of R * coefficients = Q^T * values
    var coeffIndex = targetNumCoeffs
    // Solves from the highest coefficient down; with 3 coefficients c2 = (q2·y)/R22, then c1 =
    // (q1·y − R12·c2)/R11, then c0 = (q0·y − R01·c1 − R02·c2)/R00.
    while (coeffIndex >= 0) {
        var b = dotProduct(orthogonalBasis[coeffIndex], normalizedIndep)
        val rRow = rMatrix[coeffIndex]
        val rDiag = rRow[coeffIndex]
        if (coeffIndex + 1 <= targetNumCoeffs) {
            var idx = targetNumCoeffs
            while (true) {
                b -= rRow[idx] * outputCoefficients[idx]
                if (idx == coeffIndex + 1) break
                idx--
            }
        }
        outputCoefficients[coeffIndex] = b / rDiag
        coeffIndex--
    }
}
