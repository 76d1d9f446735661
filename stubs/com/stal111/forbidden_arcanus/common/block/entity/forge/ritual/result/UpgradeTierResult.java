// Stand-in for the target mod's ritual result that upgrades the forge's tier.
package com.stal111.forbidden_arcanus.common.block.entity.forge.ritual.result;

public record UpgradeTierResult(int tier) {
}
